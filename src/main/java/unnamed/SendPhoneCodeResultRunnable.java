/*
 * Shows the status message of a failed send-code request through the login view's showStatus;
 * SendPhoneCodeTask posts it only on failure.
 */
package unnamed;

import cn.zhui.client2736040.view.WeShopLoginView;

final class SendPhoneCodeResultRunnable implements Runnable
{
	private ActionResult result;
	private SendPhoneCodeTask task;
	
	SendPhoneCodeResultRunnable(SendPhoneCodeTask task, ActionResult result) {
		this.task = task;
		this.result = result;
	}
	
	@Override
	public final void run() {
		WeShopLoginView.showStatus(task.clickListener.loginView, WeShopLoginView.getActivity(task.clickListener.loginView), result.message);
	}
}
