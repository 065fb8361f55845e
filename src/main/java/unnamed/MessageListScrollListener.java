/*
 * Starts loading the next page of conversations when the list has been scrolled to its end, more
 * pages exist and no load is running.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2736040.view.WeShopMessageLastListView;

public final class MessageListScrollListener implements LoadMoreListener {
	private WeShopMessageLastListView view;

	public MessageListScrollListener(WeShopMessageLastListView view) {
		this.view = view;
	}

	@Override
	public final void onScroll(int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		// Example: first 10, visible 10, total 20 gives 10 + 10 == 20, so a load starts. The first
		// check keeps a list that fits on screen from loading more on its own.
		if ((visibleItemCount < totalItemCount) && (firstVisibleItem + visibleItemCount == totalItemCount) && (WeShopMessageLastListView.getCurrentPage(view) < WeShopMessageLastListView.getPageCount(view)) && (!WeShopMessageLastListView.isLoading(view))) {
			WeShopMessageLastListView.advancePage(view);
			// The footer is shown before the thread starts; MessageLastApplyRunnable hides it
			// again.
			WeShopMessageLastListView.getFooterView(view).setVisibility(View.VISIBLE);
			new Thread(WeShopMessageLastListView.getLoadRunnable(view)).start();
		}
	}
}
