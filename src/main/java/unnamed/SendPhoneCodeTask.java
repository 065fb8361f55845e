/*
 * Asks the server to send a login code to the entered phone, on a worker thread started by
 * LoginSendCodeClickListener. The StatusInfo object of the response becomes an ActionResult. Only
 * a failure is reported, by posting SendPhoneCodeResultRunnable; a success shows nothing. Any
 * exception, including a response without StatusInfo, is only printed, and the countdown started
 * alongside keeps running.
 */
package unnamed;

import cn.zhui.client2736040.BaseActivity;
import cn.zhui.client2736040.view.WeShopLoginView;

import org.json.JSONObject;

import java.net.URLEncoder;

final class SendPhoneCodeTask implements Runnable
{
	final LoginSendCodeClickListener clickListener;
	
	SendPhoneCodeTask(LoginSendCodeClickListener clickListener) {
		this.clickListener = clickListener;
	}

	@Override
	public final void run() {
		try {
			BaseActivity activity = WeShopLoginView.getActivity(clickListener.loginView);
			// The phone text goes into the query URL-encoded.
			String phone = WeShopLoginView.getPhoneInput(clickListener.loginView).getText().toString();
			
			String url = AppConfig.getServerUrl(activity, "") + "/weshop/login/WsUserLoginSendPhoneCode." + AppConfig.pageExtension +
					"?phone=" + URLEncoder.encode(phone, "UTF-8") +
					AppConfig.getCommonParams(activity);
			
			final ActionResult status = new ActionResult(new JSONObject(HttpUtil.request(activity, url, 0, true, false)).getJSONObject("StatusInfo"));
			if (!status.success) {
				WeShopLoginView.getHandler(clickListener.loginView).post(new SendPhoneCodeResultRunnable(this, status));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
