/*
 * Shows the status message of the order view's current order result. OrderLoadTask posts it to the
 * view's handler when that result's status is unsuccessful.
 */
package unnamed;

import cn.zhui.client2736040.view.WeShopMyOrderView;

/** 
* 显示订单接口返回的提示信息
*/
final class OrderLoadStatusTask implements Runnable
{
	private OrderLoadTask parentTask;

	OrderLoadStatusTask(OrderLoadTask parent)
	{
		this.parentTask = parent;
	}

	public final void run()
	{
		WeShopMyOrderView.showMessage(this.parentTask.orderView, WeShopMyOrderView.getActivity(this.parentTask.orderView), WeShopMyOrderView.getOrderResult(this.parentTask.orderView).status.message);
	}
}
