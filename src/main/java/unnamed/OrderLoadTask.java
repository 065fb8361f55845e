/*
 * Fetches one page of orders for the activity's current action param, passing 20 and the view's
 * page index, and stores the result in the view. Success hands over to the view's onOrdersLoaded.
 * An unsuccessful status or an exception clears the loading flag and posts a message task to the
 * view's handler.
 */
package unnamed;

import cn.zhui.client2736040.view.WeShopMyOrderView;

/** 
* 订单列表加载
*/
public final class OrderLoadTask implements Runnable
{
	public OrderLoadTask(WeShopMyOrderView orderView)
	{
		this.orderView = orderView;
	}

	public final void run()
	{
		// The flag is set before the request. Both failure paths reset it here, while the success
		// path leaves it set.
		WeShopMyOrderView.setLoading(this.orderView, true);
		try
		{
			WeShopMyOrderView.setOrderResult(this.orderView, ActionApi.loadOrders(WeShopMyOrderView.getActivity(this.orderView), WeShopMyOrderView.getActivity(this.orderView).currentAction.actionParam, 20, WeShopMyOrderView.getPageIndex(this.orderView)));
			if (!WeShopMyOrderView.getOrderResult(this.orderView).status.success)
			{
				WeShopMyOrderView.setLoading(this.orderView, false);
				WeShopMyOrderView.getHandler(this.orderView).post(new OrderLoadStatusTask(this));
			}
			else
			{
				WeShopMyOrderView.onOrdersLoaded(this.orderView);
			}
		}
		catch (Exception exception)
		{
			exception.printStackTrace();
			WeShopMyOrderView.setLoading(this.orderView, false);
			WeShopMyOrderView.getHandler(this.orderView).post(new OrderLoadFailureTask(this, exception));
		}
	}

	final WeShopMyOrderView orderView;
}
