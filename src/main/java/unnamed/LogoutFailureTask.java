/*
 * Posted to the UI thread when logout fails or throws: shows a short network-error toast and
 * dismisses the progress dialog, leaving the stored login and the screen as they were.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client2736040.OptionListActivity;
import cn.zhui.client2736040.R;

final class LogoutFailureTask implements Runnable {

    private LogoutTask task;

    LogoutFailureTask(LogoutTask logoutTask) {
        this.task = logoutTask;
    }

    public final void run() {
        Toast.makeText(this.task.host.host.owner.activity,
                this.task.host.host.owner.activity
                        .getString(R.string.common_network_error), Toast.LENGTH_SHORT).show();
        OptionListActivity.getProgressDialog(this.task.host.host.owner.activity).dismiss();
    }
}
