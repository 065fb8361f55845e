/*
 * Runs on the login view's handler after a failed phone login and shows the server's status
 * message as a short toast; the activity stays open.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client2736040.view.WeShopLoginView;

final class LoginFailRunnable implements Runnable
{
	private PhoneLoginResult result;
	private LoginByPhoneTask task;
	
	LoginFailRunnable(LoginByPhoneTask task, PhoneLoginResult result) {
		this.task = task;
		this.result = result;
	}
	
	@Override
	public final void run() {
		Toast.makeText(WeShopLoginView.getActivity(task.clickListener.loginView), 
				result.status.message,
				Toast.LENGTH_SHORT)
				.show();
	}
}
