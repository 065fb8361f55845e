/*
 * Shows the message of a failed update through the add-address view's showMessage;
 * ReceiverAddSaveTask posts it to the view's handler from its worker thread when
 * ActionApi.updateReceiver fails.
 */
package unnamed;

import cn.zhui.client2736040.view.WeShopReceiverAddressAddView;

final class ReceiverAddLocalErrorRunnable implements Runnable {
    private ReceiverAddSaveTask task;
    private ActionResult result;

    ReceiverAddLocalErrorRunnable(ReceiverAddSaveTask task, ActionResult result) {
        this.task = task;
        this.result = result;
    }

    public final void run() {
        WeShopReceiverAddressAddView.showMessage(this.task.listener.view, WeShopReceiverAddressAddView.getActivity(this.task.listener.view), this.result.message);
    }
}
