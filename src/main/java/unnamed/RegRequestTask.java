/*
 * Sends a registration request on a background thread and applies the reply. The URL carries the
 * URL-encoded user name and password plus the common params, and adds phone and email only when
 * they are non-empty. On success it stores the returned login string in AppConfig.loginString and
 * in the login preferences together with the user name and an empty password, then finishes
 * RegActivity with RESULT_OK. On a failed status or any exception it posts a RegMessageRunnable
 * with the server's message or a network-error string.
 */
package unnamed;

import android.app.Activity;
import android.content.SharedPreferences;

import cn.zhui.client2736040.R;
import cn.zhui.client2736040.RegActivity;

import java.net.URLEncoder;

final class RegRequestTask implements Runnable {

    private RegSubmitListener submitter;
    private String userName;
    private String password;
    private String phone;
    private String email;

    RegRequestTask(RegSubmitListener regSubmitListener,
                          String userName, String password, String phone, String email) {
        this.submitter = regSubmitListener;
        this.userName = userName;
        this.password = password;
        this.phone = phone;
        this.email = email;
    }

    public final void run() {
        try {
            RegActivity activity = this.submitter.form.activity;

            // URLEncoder.encode(String) uses the platform default charset and turns a space into a
            // plus sign: a user name of a b is sent as a+b.
            String url = AppConfig.getServerUrl(activity, "")
                    + "/passport/UserReg." + AppConfig.pageExtension + "?UserName="
                    + URLEncoder.encode(userName) + "&PassWord="
                    + URLEncoder.encode(password) + AppConfig.getCommonParams(activity);
            // Null or empty optional fields are left out of the query entirely.
            if (phone != null && !phone.equals("")) {
                url = url + "&UserPhone=" + URLEncoder.encode(phone);
            }
            if (email != null && !email.equals("")) {
                url = url + "&UserEmail=" + URLEncoder.encode(email);
            }
            ApiResponse response = new ApiResponse(
                    HttpUtil.request(activity, url, 0, false, true));

            if (response.status.success) {
                AppConfig.loginString = response.loginString;
                SharedPreferences sp = this.submitter.form.activity.getSharedPreferences("login", 0);
                SharedPreferences.Editor editor = sp.edit();
                editor.putString("loginstr", response.loginString);
                editor.putString("username", userName);
                // The stored password is empty rather than the typed value, so UserInfoView shows
                // its no-password text.
                editor.putString("password", "");
                editor.commit();

                this.submitter.form.activity.setResult(Activity.RESULT_OK);
                this.submitter.form.activity.finish();
            } else {
                // Failure messages go through RegActivity's handler because this code runs off the
                // UI thread.
                RegActivity.getHandler(activity).post(new RegMessageRunnable(activity, response.status.message));
            }
        } catch (Exception e) {
            e.printStackTrace();
            RegActivity.getHandler(this.submitter.form.activity).post(new RegMessageRunnable(this.submitter.form.activity,
                    this.submitter.form.activity.getString(R.string.common_network_error)));
        }
    }

}
