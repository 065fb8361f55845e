/*
 * Loads the next page of orders when the last row comes into view. A load needs a list longer than
 * the visible rows, a new first-visible position, fewer loaded orders than the total and no load
 * in progress. It then advances the page, shows the loading view and runs the load runnable on a
 * new thread.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2736040.view.WeShopMyOrderView;

/**
 * 我的订单 列表滚动监视
 */

public final class MyOrderScrollListener implements LoadMoreListener {
	private WeShopMyOrderView orderView;
	
	public MyOrderScrollListener(WeShopMyOrderView view) {
		orderView = view;
	}
	
	@Override
	public final void onScroll(int first, int visibleItemCount, int totalItemCount) {
		if (visibleItemCount < totalItemCount) {
			if (visibleItemCount + first == totalItemCount) {
				// The position is stored even when no load follows, so repeated callbacks at the
				// same bottom position start nothing.
				if (first != WeShopMyOrderView.getLoadStartRow(orderView)) {
					WeShopMyOrderView.setLoadStartRow(orderView, first);
					
					if (WeShopMyOrderView.getLoadedCount(orderView) < WeShopMyOrderView.getTotalCount(orderView)) {
						if (!WeShopMyOrderView.isLoading(orderView)) {
							WeShopMyOrderView.toNextPage(orderView);
							WeShopMyOrderView.getLoadingView(orderView).setVisibility(View.VISIBLE);
							new Thread(WeShopMyOrderView.getLoadRunnable(orderView)).start();
						}
					}
				}
			}
		}
	}
}
