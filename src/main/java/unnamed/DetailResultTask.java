package unnamed;

import cn.zhui.client2736040.view.CommodityDetailPageView;

/**
 * Shows a non-success status on the UI thread through the detail view's showError.
 */
final class DetailResultTask
  implements Runnable
{
  DetailResultTask(DetailLoadTask paramDetailLoadTask, ActionResult paramActionResult)
  {
    this.outer = paramDetailLoadTask;
    this.result = paramActionResult;
  }

  public final void run() {
	  outer.detailView.showError(CommodityDetailPageView.getHostActivity(outer.detailView), this.result);
  }

  private DetailLoadTask outer;
  private ActionResult result;
}
