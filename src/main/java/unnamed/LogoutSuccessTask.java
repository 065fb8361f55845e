/*
 * Runs on the UI thread after the server accepts the logout: clears MyApplication.loggedIn and the
 * stored login, returns result code 10099 with an isFromUserInfo extra to the caller, shows a
 * success toast, finishes the activity and dismisses the progress dialog.
 */
package unnamed;

import android.content.Intent;
import android.widget.Toast;

import cn.zhui.client2736040.MyApplication;
import cn.zhui.client2736040.OptionListActivity;
import cn.zhui.client2736040.R;

final class LogoutSuccessTask implements Runnable {

    private LogoutTask task;

    LogoutSuccessTask(LogoutTask logoutTask) {
        this.task = logoutTask;
    }

    public final void run() {
    	MyApplication.loggedIn = false;
        AppConfig.clearLogin(this.task.host.host.owner.activity);
        Intent intent = new Intent();
        intent.putExtra("isFromUserInfo", this.task.host.host.owner.activity.fromUserInfo);
        // setResult comes before finish() so the caller receives the code and the extra.
        this.task.host.host.owner.activity.setResult(10099, intent);
        Toast
		.makeText(this.task.host.host.owner.activity,
                this.task.host.host.owner.activity
                        .getString(R.string.common_opt_succ), Toast.LENGTH_SHORT)
		.show();
        this.task.host.host.owner.activity.finish();
        OptionListActivity.getProgressDialog(this.task.host.host.owner.activity).dismiss();
    }
}
