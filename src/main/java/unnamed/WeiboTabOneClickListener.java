/*
 * Click on the first tab: unless tab 2 is already current, it shows the progress dialog and, 500
 * ms later on the page's handler, runs WeiboTabOneRunnable to bind tab one's list and set tab 2 as
 * current.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2736040.view.WeiboDetailPageView;

final class WeiboTabOneClickListener
  implements View.OnClickListener
{
  final WeiboPageHost host;

  WeiboTabOneClickListener(WeiboPageHost host)
  {
    this.host = host;
  }

  @Override
  public final void onClick(View view)
  {
    if (WeiboDetailPageView.getCurrentTab(this.host.page) != 2)
    {
      WeiboDetailPageView.getProgressDialog(this.host.page).show();
      WeiboDetailPageView.getHandler(this.host.page).postDelayed(new WeiboTabOneRunnable(this), 500L);
    }
  }
}
