/*
 * Runs on the UI thread to pass a failed load status, together with the detail view's host
 * activity, to the view's showError.
 */
package unnamed;

import cn.zhui.client2736040.view.CommodityDetailPageView;

final class DetailResultTask
  implements Runnable
{
  DetailResultTask(DetailLoadTask detailLoadTask, ActionResult result)
  {
    this.detailLoadTask = detailLoadTask;
    this.result = result;
  }

  public final void run() {
	  detailLoadTask.detailView.showError(CommodityDetailPageView.getHostActivity(detailLoadTask.detailView), this.result);
  }

  private DetailLoadTask detailLoadTask;
  private ActionResult result;
}
