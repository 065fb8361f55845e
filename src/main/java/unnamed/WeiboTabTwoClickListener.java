/*
 * Click on the second tab: unless tab 1 is already current, it shows the progress dialog and, 500
 * ms later on the page's handler, runs WeiboTabTwoRunnable to bind tab two's list and set tab 1 as
 * current.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2736040.view.WeiboDetailPageView;

final class WeiboTabTwoClickListener
  implements View.OnClickListener
{
  final WeiboPageHost host;

  WeiboTabTwoClickListener(WeiboPageHost host)
  {
    this.host = host;
  }

  @Override
  public final void onClick(View view)
  {
    if (WeiboDetailPageView.getCurrentTab(this.host.page) != 1)
    {
      WeiboDetailPageView.getProgressDialog(this.host.page).show();
      WeiboDetailPageView.getHandler(this.host.page).postDelayed(new WeiboTabTwoRunnable(this), 500L);
    }
  }
}
