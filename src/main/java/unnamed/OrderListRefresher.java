/*
 * Applies a freshly loaded page of orders to the order view. It hides the loading view and appends
 * the page's orders to the view's accumulated list. From page 2 on, it reuses the adapter;
 * otherwise it creates a new adapter and sets it on the list view. The loading flag is cleared in
 * every case.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2736040.view.WeShopMyOrderView;

import java.util.Iterator;

public final class OrderListRefresher implements Runnable
{
	private WeShopMyOrderView orderView;

	public OrderListRefresher(WeShopMyOrderView orderView)
	{
		this.orderView = orderView;
	}

	public final void run()
	{
		WeShopMyOrderView.getLoadingView(this.orderView).setVisibility(View.GONE);
		// An empty page leaves the list and adapter unchanged.
		if (WeShopMyOrderView.getOrderResult(this.orderView).orders.size() > 0)
		{
			Iterator iterator = WeShopMyOrderView.getOrderResult(this.orderView).orders.iterator();
			while (iterator.hasNext())
			{
				OrderGroup order = (OrderGroup)iterator.next();
				WeShopMyOrderView.getOrders(this.orderView).add(order);
			}
			// Example: page 2 with 5 orders after 20 from page 1 gives an adapter list of 25,
			// refreshed in place.
			if (WeShopMyOrderView.getPageIndex(this.orderView) > 1)
			{
				WeShopMyOrderView.getAdapter(this.orderView).items = WeShopMyOrderView.getOrders(this.orderView);
				WeShopMyOrderView.getAdapter(this.orderView).notifyDataSetChanged();
			}
			else
			{
				WeShopMyOrderView.setAdapter(this.orderView, new OrderListAdapter(this.orderView, WeShopMyOrderView.getActivity(this.orderView), WeShopMyOrderView.getAdapterConfig(this.orderView), WeShopMyOrderView.getOrders(this.orderView)));
				WeShopMyOrderView.getListView(this.orderView).setAdapter(WeShopMyOrderView.getAdapter(this.orderView));
			}
		}
		WeShopMyOrderView.setLoading(this.orderView, false);
	}
}
