/*
 * Sends a username change off the UI thread: it builds the UserNameEdit URL from the password and
 * new name plus the common parameters, sends it through HttpUtil and posts the server message on
 * the activity's handler. On success it stores the returned login string in AppConfig and in the
 * "login" preferences together with the new name, then closes the screen. Any exception is posted
 * as a UsernameErrorRunnable.
 */
package unnamed;

import android.app.Activity;
import android.content.SharedPreferences;

import cn.zhui.client2736040.ChangeUsernameActivity;

import java.net.URLEncoder;

final class ChangeUsernameTask implements Runnable {
    final ChangeUsernameClickListener listener;

    ChangeUsernameTask(ChangeUsernameClickListener listener) {
        this.listener = listener;
    }

    @Override
    public final void run() {
        try {
            String password = this.listener.passwordText.getText().toString();
            String newName = this.listener.newNameText.getText().toString();
            ChangeUsernameActivity activity = this.listener.parent.activity;

            // URL-encoding keeps characters such as & or = in either field from splitting the
            // query string.
            String url = AppConfig.getServerUrl(activity, "")
                    + "/passport/UserNameEdit." + AppConfig.pageExtension + "?PassWord="
                    + URLEncoder.encode(password) + "&NewUserName="
                    + URLEncoder.encode(newName)
                    + AppConfig.getCommonParams(activity);
            
            ApiResponse result = new ApiResponse(HttpUtil.request(activity, url, 0, false,
                    true));

            // The message is posted whether or not the change succeeded.
            ChangeUsernameActivity.getHandler(this.listener.parent.activity)
                    .post(new UsernameMessageRunnable(this, result.status.message));

            if (result.status.success) {
                // The in-memory login string and the saved "loginstr" both get the response value,
                // so they agree.
                AppConfig.loginString = result.loginString;
                SharedPreferences settings = this.listener.parent.activity
                        .getSharedPreferences("login", Activity.MODE_PRIVATE);
                SharedPreferences.Editor editor = settings.edit();
                editor.putString("loginstr", result.loginString);
                // The saved username is the typed name, not a value read from the response.
                editor.putString("username", newName);
                editor.commit();
                this.listener.parent.activity.finish();
            }
        } catch (Exception ex) {
            ChangeUsernameActivity.getHandler(this.listener.parent.activity)
                    .post(new UsernameErrorRunnable(this, ex));
        }
    }
}
