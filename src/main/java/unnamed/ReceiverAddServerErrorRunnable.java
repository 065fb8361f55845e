/*
 * Shows the status message of a rejected add request through the add-address view's showMessage;
 * ReceiverAddSaveTask posts it to the view's handler when the server response reports failure.
 */
package unnamed;

import cn.zhui.client2736040.view.WeShopReceiverAddressAddView;

final class ReceiverAddServerErrorRunnable implements Runnable {
    private ReceiverAddSaveTask task;
    private ReceiverSaveResponse response;

    ReceiverAddServerErrorRunnable(ReceiverAddSaveTask task, ReceiverSaveResponse response) {
        this.task = task;
        this.response = response;
    }

    public final void run() {
        WeShopReceiverAddressAddView.showMessage(this.task.listener.view, WeShopReceiverAddressAddView.getActivity(this.task.listener.view), this.response.status.message);
    }
}
