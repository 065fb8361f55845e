/*
 * Shows the server's status message through the history view's showError when a send fails.
 * Nothing is added to the list and the input text is not cleared.
 */
package unnamed;

import cn.zhui.client2736040.view.WeShopMessageHistroyListView;

final class SendMessageFailRunnable implements Runnable
{
	private MessageSendResult sendResult;
	private SendMessageTask task;
	
	SendMessageFailRunnable(SendMessageTask task, MessageSendResult sendResult) {
		this.task = task;
		this.sendResult = sendResult;
	}
	
	@Override
	public final void run() {
		WeShopMessageHistroyListView.showError(task.loader.view, WeShopMessageHistroyListView.getHostActivity(task.loader.view), sendResult.status.message);
	}
}
