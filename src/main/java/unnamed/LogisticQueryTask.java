/*
 * Queries one order's logistics on a worker thread, started by LogisticItemClickListener. In both
 * outcomes the loading dialog is dismissed first. A result goes to LogisticResultRunnable on the
 * view's handler, and an exception shows the network error through showStatus instead.
 */
package unnamed;

import cn.zhui.client2736040.R;
import cn.zhui.client2736040.view.WeShopLogisticView;

final class LogisticQueryTask implements Runnable
{
	/**
	 * Read by LogisticResultRunnable and LogisticStatusRunnable through task.clickListener to
	 * reach the view.
	 */
	final LogisticItemClickListener clickListener;
	
	LogisticQueryTask(LogisticItemClickListener clickListener) {
		this.clickListener = clickListener;
	}
	
	@Override
	public final void run() {
		try {
			// 根据订单号查询物流信息
			final LogisticResult result = ActionApi.queryLogistic(WeShopLogisticView.getActivity(clickListener.logisticView), clickListener.item.orderNo);
			// 隐藏正在加载的对话框
			WeShopLogisticView.getLoadingDialog(clickListener.logisticView).dismiss();
			// 处理查询结果
			WeShopLogisticView.getHandler(clickListener.logisticView).post(new LogisticResultRunnable(this, result));
		} catch (Exception e) {
			// On exception the list is not updated, and the network error is shown.
			WeShopLogisticView.getLoadingDialog(clickListener.logisticView).dismiss();
			
			e.printStackTrace();
			// Posted so that showStatus runs on the UI thread.
			WeShopLogisticView.getHandler(clickListener.logisticView).post(() -> WeShopLogisticView.showStatus(clickListener.logisticView, WeShopLogisticView.getActivity(clickListener.logisticView), WeShopLogisticView.getActivity(clickListener.logisticView).getString(R.string.common_network_error)));
		}
	}
}
