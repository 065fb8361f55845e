/*
 * Runs when logout is confirmed: shows the activity's shared progress dialog and starts LogoutTask
 * on a new thread so the network call stays off the UI thread; the success or failure task later
 * dismisses the dialog.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2736040.OptionListActivity;

final class LogoutConfirmListener implements DialogInterface.OnClickListener {
    final LogoutOptionClickListener host;

    LogoutConfirmListener(LogoutOptionClickListener openProfileClickListener) {
        this.host = openProfileClickListener;
    }

    public final void onClick(DialogInterface dialog, int id) {
        OptionListActivity.getProgressDialog(this.host.owner.activity).show();
        new Thread(new LogoutTask(this)).start();
    }
}
