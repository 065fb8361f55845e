/*
 * Shows the failed query's status message through the logistics view's showStatus. It reaches the
 * view and the result through the LogisticResultRunnable that posted it.
 */
package unnamed;

import cn.zhui.client2736040.view.WeShopLogisticView;

final class LogisticStatusRunnable implements Runnable
{
	private LogisticResultRunnable resultRunnable;
	
	LogisticStatusRunnable(LogisticResultRunnable resultRunnable){
		this.resultRunnable = resultRunnable;
	}
	
	@Override
	public final void run()
	{
		// 显示一个对话框，提示错误信息
		WeShopLogisticView.showStatus(resultRunnable.task.clickListener.logisticView, 
				WeShopLogisticView.getActivity(resultRunnable.task.clickListener.logisticView), resultRunnable.result.status.message);
	}
}
