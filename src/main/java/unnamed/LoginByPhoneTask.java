/*
 * Runs the phone-and-code login off the UI thread, started by PhoneLoginClickListener. It reads
 * both inputs, builds the login URL and wraps the response in PhoneLoginResult. On success it
 * stores the login string in AppConfig and the shared preferences and sets the primary user id
 * before posting LoginSuccessRunnable to the view's handler; otherwise it posts LoginFailRunnable.
 * Any exception posts a network-error toast instead.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client2736040.BaseActivity;
import cn.zhui.client2736040.MyApplication;
import cn.zhui.client2736040.R;
import cn.zhui.client2736040.view.WeShopLoginView;

import java.net.URLEncoder;

final class LoginByPhoneTask implements Runnable
{
	/**
	 * Read by both result runnables through task.clickListener to reach the login view.
	 */
	final PhoneLoginClickListener clickListener;
	
	LoginByPhoneTask(PhoneLoginClickListener clickListener) {
		this.clickListener = clickListener;
	}
	
	@Override
	public final void run() {
		try {
			BaseActivity activity = WeShopLoginView.getActivity(clickListener.loginView);
			String phone = WeShopLoginView.getPhoneInput(clickListener.loginView).getText().toString();
			String code = WeShopLoginView.getCodeInput(clickListener.loginView).getText().toString();
			
			// Phone and code are URL-encoded into the query.
			String url = AppConfig.getServerUrl(activity, "") + "/weshop/login/WsUserLoginByPhone." + AppConfig.pageExtension +
					"?phone=" + URLEncoder.encode(phone, "UTF-8") +
					"&code=" + URLEncoder.encode(code, "UTF-8") +
					AppConfig.getCommonParams(activity);
			
			final PhoneLoginResult result = new PhoneLoginResult(HttpUtil.request(activity, url, 0, true, false));
			if (result.status.success) {
				// The login is stored before the UI is notified, so it is already set when the
				// login activity finishes.
				AppConfig.loginString = result.loginString;
				// The "login" preferences keep the login string, the phone as username and an
				// empty password; commit writes synchronously here on the worker thread.
				activity.getSharedPreferences("login", 0).edit().putString("loginstr", result.loginString).putString("username", phone).putString("password", "").commit();
				MyApplication.primaryUserId = result.userId;
				
				WeShopLoginView.getHandler(clickListener.loginView).post(new LoginSuccessRunnable(this, result));
			} else {
				WeShopLoginView.getHandler(clickListener.loginView).post(new LoginFailRunnable(this, result));
			}
		} catch (Exception e) {
			// A network failure shows the network error.
			e.printStackTrace();
			// Posted to the handler because a toast must be shown from the UI thread.
			WeShopLoginView.getHandler(clickListener.loginView).post(() -> Toast.makeText(WeShopLoginView.getActivity(clickListener.loginView), R.string.common_network_error, Toast.LENGTH_SHORT).show());
		}
	}
}
