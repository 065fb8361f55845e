/*
 * Runs on the UI thread after the history request returns an unsuccessful status, and shows that
 * status's message in the view's error dialog.
 */
package unnamed;

import cn.zhui.client2736040.view.WeShopMessageHistroyListView;

final class MessageHistoryRefreshRunnable implements Runnable {
	private MessageHistoryLoadTask loadTask;

	MessageHistoryRefreshRunnable(MessageHistoryLoadTask loadTask) {
		this.loadTask = loadTask;
	}

	@Override
	public final void run() {
		WeShopMessageHistroyListView.showError(loadTask.view, WeShopMessageHistroyListView.getHostActivity(loadTask.view), WeShopMessageHistroyListView.getHistoryResult(loadTask.view).status.message);
	}
}
