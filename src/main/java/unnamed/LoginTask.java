/*
 * Logs in off the UI thread by sending the UserLogin URL with the trimmed name and password. On
 * success it stores the login string in AppConfig and in the "login" preferences, saves the
 * username, blanks the saved password and finishes with RESULT_OK. A failed response or an
 * exception is posted to the activity's handler for the UI thread to show.
 */
package unnamed;

import android.app.Activity;
import android.content.SharedPreferences;

import cn.zhui.client2736040.LoginActivity;

import java.net.URLEncoder;

final class LoginTask implements Runnable {
    final LoginClickListener listener;
    private String user;
    private String pass;

    LoginTask(LoginClickListener listener, String user, String pass) {
        this.listener = listener;
        this.user = user;
        this.pass = pass;
    }

    @Override
    public final void run() {
        try {
            LoginActivity activity = this.listener.parent.activity;
            // Both values are URL-encoded so & or = in a name or password cannot break the query
            // string.
            String url = AppConfig.getServerUrl(activity, "")
                    + "/passport/UserLogin." + AppConfig.pageExtension + "?u="
                    + URLEncoder.encode(user) + "&p="
                    + URLEncoder.encode(pass) + AppConfig.getCommonParams(activity);

            ApiResponse result = new ApiResponse(HttpUtil.request(activity, url, 0, false, true));

            if (result.status.success) {
                AppConfig.loginString = result.loginString;
                SharedPreferences settings = this.listener.parent.activity
                        .getSharedPreferences("login", Activity.MODE_PRIVATE);
                SharedPreferences.Editor editor = settings.edit();
                editor.putString("loginstr", result.loginString);
                editor.putString("username", this.user);
                // The password is stored blank, so only the login string and username remain
                // saved.
                editor.putString("password", "");
                editor.commit();
                // The result is set before finish so the calling screen receives RESULT_OK.
                this.listener.parent.activity.setResult(Activity.RESULT_OK);
                this.listener.parent.activity.finish();
            } else {
                // Nothing is posted on success; only a failure hands the whole response to
                // LoginResultRunnable.
                LoginActivity.getHandler(this.listener.parent.activity).post(
                        new LoginResultRunnable(this, result));
            }
        } catch (Exception err) {
            LoginActivity.getHandler(this.listener.parent.activity).post(
                    new LoginErrorRunnable(this, err));
        }
    }
}
