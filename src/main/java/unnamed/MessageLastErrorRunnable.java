/*
 * Runs on the UI thread after MessageLastLoadTask catches an exception, and shows the exception's
 * message in the view's error dialog.
 */
package unnamed;

import cn.zhui.client2736040.view.WeShopMessageLastListView;

final class MessageLastErrorRunnable implements Runnable {
	private MessageLastLoadTask loadTask;
	private Exception error;

	MessageLastErrorRunnable(MessageLastLoadTask loadTask, Exception error) {
		this.loadTask = loadTask;
		this.error = error;
	}

	@Override
	public final void run() {
		WeShopMessageLastListView.showError(loadTask.view, WeShopMessageLastListView.getHostActivity(loadTask.view), error.getMessage());
	}
}
