/*
 * Refresh hook for the commodity detail view: each refresh asks the view to reload itself, passing
 * the view's host activity.
 */
package unnamed;

import cn.zhui.client2736040.view.CommodityDetailPageView;

public final class DetailLoadCallback
  implements RefreshListener
{

  public DetailLoadCallback(CommodityDetailPageView detailView)
  {
    this.detailView = detailView;
  }

  public final void onRefresh() {
	  CommodityDetailPageView.reload(this.detailView, CommodityDetailPageView.getHostActivity(this.detailView));
  }

  private CommodityDetailPageView detailView;
}
