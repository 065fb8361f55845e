/*
 * Background loader for the commodity detail page. Guarded by the view's loading flag, it fetches
 * the page with ActionApi.loadPage and stores the result on the view. It then renders the HTML, or
 * posts to the view's UI handler a DetailResultTask for a failed status or a DetailErrorTask for a
 * thrown exception.
 */
package unnamed;

import cn.zhui.client2736040.view.CommodityDetailPageView;

public final class DetailLoadTask
  implements Runnable
{
  public DetailLoadTask(CommodityDetailPageView detailView)
  {
    this.detailView = detailView;
  }

  public final void run() {
    // A run that starts while the flag is set returns at once without loading.
    if (!CommodityDetailPageView.isLoading(this.detailView)) {
      CommodityDetailPageView.setLoading(this.detailView, true);
      ActionApi.log("AppDebug", "StartLoadingHtml");
      try {
        CommodityDetailPageView.setResult(this.detailView, ActionApi.loadPage(CommodityDetailPageView.getHostActivity(this.detailView), CommodityDetailPageView.getActionItem(this.detailView).zid, CommodityDetailPageView.getActionItem(this.detailView).actionId, "", CommodityDetailPageView.getActionItem(this.detailView).actionParam, 1, 0, "", "", 200, CommodityDetailPageView.getActionItem(this.detailView), true));
        ActionApi.log("AppDebug", "EndLoadingHtml");

        // A result whose status reports failure goes to the view's showError on the UI thread
        // instead of being rendered.
        if (!CommodityDetailPageView.getResult(this.detailView).status.success) {
          ActionResult actionResult = CommodityDetailPageView.getResult(this.detailView).status;
          // The flag is cleared and the progress dialog closed before the failure is posted, so a
          // retry from that UI can start a new load.
          CommodityDetailPageView.setLoading(this.detailView, false);
          CommodityDetailPageView.getProgressDialog(this.detailView).dismiss();
          CommodityDetailPageView.getUiHandler(this.detailView).post(new DetailResultTask(this, actionResult));
        } else {
        	// Every path clears the loading flag, so the next reload runs.
        	this.detailView.setUI(CommodityDetailPageView.getHostActivity(this.detailView), CommodityDetailPageView.getResult(this.detailView).html);
        	CommodityDetailPageView.setLoading(this.detailView, false);
        	CommodityDetailPageView.getProgressDialog(this.detailView).dismiss();
        }
      }
      catch (Exception e) {
    	  CommodityDetailPageView.setLoading(this.detailView, false);
    	  CommodityDetailPageView.getProgressDialog(this.detailView).dismiss();
    	CommodityDetailPageView.getUiHandler(this.detailView).post(new DetailErrorTask(this, e));
      }
    }
  }

  final CommodityDetailPageView detailView;
}
