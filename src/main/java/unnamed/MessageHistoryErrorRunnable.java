/*
 * Runs on the UI thread after MessageHistoryLoadTask catches an exception, showing the exception's
 * message in the view's error dialog.
 */
package unnamed;

import cn.zhui.client2736040.view.WeShopMessageHistroyListView;

final class MessageHistoryErrorRunnable implements Runnable {
	private MessageHistoryLoadTask loadTask;
	private Exception error;

	MessageHistoryErrorRunnable(MessageHistoryLoadTask loadTask, Exception error) {
		this.loadTask = loadTask;
		this.error = error;
	}

	@Override
	public final void run() {
		// getMessage() may be null for some exceptions, in which case the dialog gets null as its
		// text.
		WeShopMessageHistroyListView.showError(loadTask.view, WeShopMessageHistroyListView.getHostActivity(loadTask.view), error.getMessage());
	}
}
