/*
 * Starts loading an older page of history on a new thread when the list's top row is visible, more
 * pages remain and no load is running. The check runs on every onScroll callback, so isLoading is
 * the only guard against a second concurrent load.
 */
package unnamed;

import android.widget.AbsListView;

import cn.zhui.client2736040.view.WeShopMessageHistroyListView;

/**
 * 历史消息列表的滚动监视
 */

public final class MessageHistoryScrollListener implements AbsListView.OnScrollListener {
	private WeShopMessageHistroyListView historyView;
	
	public MessageHistoryScrollListener(WeShopMessageHistroyListView view) {
		historyView = view;
	}
	
	@Override
	public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		if (WeShopMessageHistroyListView.getCurrentPage(historyView) < WeShopMessageHistroyListView.getPageCount(historyView)
				&& !WeShopMessageHistroyListView.isLoading(historyView) && firstVisibleItem == 0) {
			WeShopMessageHistroyListView.startLoading(historyView);
			new Thread(WeShopMessageHistroyListView.getLoadRunnable(historyView)).start();
		}
	}

	/**
	 * Scroll state changes are ignored.
	 */
	@Override
	public final void onScrollStateChanged(AbsListView view, int scrollState) {

	}

}
