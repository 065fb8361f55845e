/*
 * Shows the message of the exception that stopped an order load, through the order view of the
 * failed task. OrderLoadTask posts it to that view's handler.
 */
package unnamed;

import cn.zhui.client2736040.view.WeShopMyOrderView;

final class OrderLoadFailureTask implements Runnable
{
	private OrderLoadTask parentTask;
	private Exception exception;

	OrderLoadFailureTask(OrderLoadTask parent, Exception exception)
	{
		this.parentTask = parent;
		this.exception = exception;
	}

	public final void run()
	{
		WeShopMyOrderView.showMessage(this.parentTask.orderView, WeShopMyOrderView.getActivity(this.parentTask.orderView), this.exception.getMessage());
	}
}
