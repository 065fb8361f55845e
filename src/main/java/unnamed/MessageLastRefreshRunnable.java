/*
 * Runs on the UI thread after the conversation request returns an unsuccessful status, and shows
 * that status's message in the view's error dialog.
 */
package unnamed;

import cn.zhui.client2736040.view.WeShopMessageLastListView;

final class MessageLastRefreshRunnable implements Runnable {
	private MessageLastLoadTask loadTask;

	MessageLastRefreshRunnable(MessageLastLoadTask loadTask) {
		this.loadTask = loadTask;
	}

	@Override
	public final void run() {
		WeShopMessageLastListView.showError(loadTask.view, WeShopMessageLastListView.getHostActivity(loadTask.view), WeShopMessageLastListView.getLastResult(loadTask.view).status.message);
	}
}
