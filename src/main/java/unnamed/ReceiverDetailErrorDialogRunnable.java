/*
 * Shows an alert with the app icon, a common title and the failed update's message, plus one
 * neutral close button handled by ReceiverDetailErrorButtonListener; ReceiverDetailActionTask
 * posts it to the detail view's handler so the dialog is built there.
 */
package unnamed;

import android.app.AlertDialog;

import cn.zhui.client2736040.view.WeShopReceiverAddressDetailView;
import cn.zhui.client2736040.R;

final class ReceiverDetailErrorDialogRunnable implements Runnable {
    private ReceiverDetailActionTask task;
    private ActionResult result;

    ReceiverDetailErrorDialogRunnable(ReceiverDetailActionTask task, ActionResult result) {
        this.task = task;
        this.result = result;
    }

    public final void run() {
        new AlertDialog.Builder(WeShopReceiverAddressDetailView.getActivity(this.task.listener.detailView)).setIcon(R.drawable.icon).setTitle(R.string.common_alert).setMessage(this.result.message).setNeutralButton(R.string.common_close, new ReceiverDetailErrorButtonListener(this)).show();
    }
}
