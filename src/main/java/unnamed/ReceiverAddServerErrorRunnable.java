package unnamed;

import cn.zhui.client2736040.view.WeShopReceiverAddressAddView;

/**
 * Shows the server's status message after a failed add. The save task posts it to the view's
 * handler.
 */
final class ReceiverAddServerErrorRunnable implements Runnable {
    private ReceiverAddSaveTask task;
    private ReceiverSaveResponse response;

    ReceiverAddServerErrorRunnable(ReceiverAddSaveTask task2, ReceiverSaveResponse response2) {
        this.task = task2;
        this.response = response2;
    }

    public final void run() {
        WeShopReceiverAddressAddView.showMessage(this.task.listener.view, WeShopReceiverAddressAddView.getActivity(this.task.listener.view), this.response.status.message);
    }
}
