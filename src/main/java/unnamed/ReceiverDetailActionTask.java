/*
 * Makes the shown receiver the default on a worker thread by calling ActionApi.updateReceiver.
 * Success finishes the detail activity with result 10003. A failed result restores the old flag
 * and posts an alert with the message, and an exception restores the flag and posts a
 * network-error toast. The progress dialog from ReceiverDetailActionListener is dismissed on every
 * path.
 */
package unnamed;

import android.content.Intent;
import android.widget.Toast;

import cn.zhui.client2736040.R;
import cn.zhui.client2736040.view.WeShopReceiverAddressDetailView;

final class ReceiverDetailActionTask implements Runnable {
    final ReceiverDetailActionListener listener;

    ReceiverDetailActionTask(ReceiverDetailActionListener listener) {
        this.listener = listener;
    }

    public final void run() {
        // Kept so that both the failure path and the exception path can put the flag back.
        boolean wasDefault = WeShopReceiverAddressDetailView.getReceiverInfo(this.listener.detailView).isDefault;
        // Set before the update so that ActionApi sends the receiver as the default; put back when
        // the update fails.
        WeShopReceiverAddressDetailView.getReceiverInfo(this.listener.detailView).isDefault = true;
        try {
            ActionResult ar = ActionApi.updateReceiver(WeShopReceiverAddressDetailView.getActivity(this.listener.detailView), WeShopReceiverAddressDetailView.getReceiverInfo(this.listener.detailView));
            if (!ar.success) {
                WeShopReceiverAddressDetailView.getReceiverInfo(this.listener.detailView).isDefault = wasDefault;
                // The alert is built on the handler's thread by ReceiverDetailErrorDialogRunnable.
                WeShopReceiverAddressDetailView.getHandler(this.listener.detailView).post(new ReceiverDetailErrorDialogRunnable(this, ar));
            } else {
                Intent intent = new Intent();
                // The intent carries no extras; only the result code tells the caller what
                // happened.
                WeShopReceiverAddressDetailView.getActivity(this.listener.detailView).setResult(10003, intent);
                WeShopReceiverAddressDetailView.getActivity(this.listener.detailView).finish();
            }
            WeShopReceiverAddressDetailView.getProgressDialog(this.listener.detailView).dismiss();
        } catch (Exception e) {
            WeShopReceiverAddressDetailView.getReceiverInfo(this.listener.detailView).isDefault = wasDefault;
            WeShopReceiverAddressDetailView.getProgressDialog(this.listener.detailView).dismiss();
            e.printStackTrace();
            // The toast is posted to the handler because this catch runs on the worker thread.
            WeShopReceiverAddressDetailView.getHandler(this.listener.detailView).post(() -> Toast.makeText(WeShopReceiverAddressDetailView.getActivity(this.listener.detailView), R.string.common_network_error, Toast.LENGTH_SHORT).show());
        }
    }
}
