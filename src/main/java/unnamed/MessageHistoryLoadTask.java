/*
 * Loads one page of chat history off the UI thread for the view's current page, then either hands
 * the result to the view or posts an error to the view's handler. On both failure paths the page
 * counter is stepped back first, so the next attempt asks for the same page again.
 */
package unnamed;

import cn.zhui.client2736040.view.WeShopMessageHistroyListView;

public final class MessageHistoryLoadTask implements Runnable {
	final WeShopMessageHistroyListView view;

	public MessageHistoryLoadTask(WeShopMessageHistroyListView view) {
		this.view = view;
	}

	@Override
	public final void run() {
		// This method leaves the loading flag set: the page's apply or the error dialog's OK clears
		// it.
		WeShopMessageHistroyListView.setLoading(view, true);
		try {
			// Each request asks for 10 messages of the page the view currently points at.
			WeShopMessageHistroyListView.setHistoryResult(view, ActionApi.loadMessageHistory(WeShopMessageHistroyListView.getHostActivity(view), WeShopMessageHistroyListView.getActionItem(view).actionParam, 10, WeShopMessageHistroyListView.getCurrentPage(view)));
			if (!WeShopMessageHistroyListView.getHistoryResult(view).status.success) {
				// The server reported failure: the page number is rolled back before the error is
				// shown on the UI thread.
				WeShopMessageHistroyListView.previousPage(view);
				WeShopMessageHistroyListView.getHandler(view).post(
						new MessageHistoryRefreshRunnable(this));
			} else {
				// Success: the view itself takes over applying the loaded page.
				WeShopMessageHistroyListView.handleHistoryLoaded(view);
			}
		} catch (Exception ex) {
			// A thrown exception rolls the page back the same way before its message is posted.
			WeShopMessageHistroyListView.previousPage(view);
			WeShopMessageHistroyListView.getHandler(view).post(
					new MessageHistoryErrorRunnable(this, ex));
		}
	}
}
