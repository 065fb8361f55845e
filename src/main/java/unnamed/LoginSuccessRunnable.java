/*
 * Runs on the login view's handler after a successful phone login: it shows the server's status
 * message as a toast and then finishes the login activity.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client2736040.view.WeShopLoginView;

final class LoginSuccessRunnable implements Runnable
{
	private PhoneLoginResult result;
	private LoginByPhoneTask task;
	
	LoginSuccessRunnable(LoginByPhoneTask task, PhoneLoginResult result) {
		this.task = task;
		this.result = result;
	}
	
	@Override
	public final void run() {
		Toast.makeText(WeShopLoginView.getActivity(task.clickListener.loginView), 
				result.status.message, Toast.LENGTH_SHORT)
				.show();
		
		WeShopLoginView.getActivity(task.clickListener.loginView).finish();
	}
}
