/*
 * When called, passes the detail view's most recently stored load result to the host activity's
 * applyResult.
 */
package unnamed;

import cn.zhui.client2736040.view.CommodityDetailPageView;

public final class DetailStartCallback
  implements Callback
{

  public DetailStartCallback(CommodityDetailPageView detailView)
  {
    this.detailView = detailView;
  }

  public final void call() {
	  CommodityDetailPageView.getHostActivity(this.detailView).applyResult(CommodityDetailPageView.getResult(this.detailView));
  }

  private CommodityDetailPageView detailView;
}
