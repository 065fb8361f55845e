/*
 * Sends a password change off the UI thread: it builds the UserPswEdit URL from both fields plus
 * the common parameters, sends it through HttpUtil and posts the server message back on the
 * activity's handler. On success it blanks the saved password in the "login" preferences and
 * closes the screen, and any exception is posted as a PasswordErrorRunnable instead.
 */
package unnamed;

import android.app.Activity;
import android.content.SharedPreferences;

import cn.zhui.client2736040.ChangePasswordActivity;

import java.net.URLEncoder;

final class ChangePasswordTask implements Runnable {
    final ChangePasswordClickListener listener;

    ChangePasswordTask(ChangePasswordClickListener listener) {
        this.listener = listener;
    }

    @Override
    public final void run() {
        try {
            String oldPassword = this.listener.oldPassword.getText().toString();
            String newPassword = this.listener.newPassword.getText().toString();
            ChangePasswordActivity activity = this.listener.parent.activity;

            // Each password is URL-encoded so characters such as & or = cannot break up the query
            // string.
            String url = AppConfig.getServerUrl(activity, "")
                    + "/passport/UserPswEdit." + AppConfig.pageExtension + "?OldPassWord="
                    + URLEncoder.encode(oldPassword) + "&NewPassWord="
                    + URLEncoder.encode(newPassword)
                    + AppConfig.getCommonParams(activity);
            
            BindResult result = new BindResult(HttpUtil.request(activity, url, 0, false,
                    true));

            // The message is posted before success is checked, so the user sees it on failure too.
            ChangePasswordActivity.getHandler(this.listener.parent.activity)
                    .post(new PasswordMessageRunnable(this, result.status.message));

            if (result.status.success) {
                SharedPreferences settings = this.listener.parent.activity
                        .getSharedPreferences("login", Activity.MODE_PRIVATE);
                SharedPreferences.Editor editor = settings.edit();
                // Only the saved password is cleared; the saved login string and username stay as
                // they are.
                editor.putString("password", "");
                editor.commit();
                this.listener.parent.activity.finish();
            }
        } catch (Exception ex) {
            ChangePasswordActivity.getHandler(this.listener.parent.activity)
                    .post(new PasswordErrorRunnable(this, ex));
        }
    }
}
