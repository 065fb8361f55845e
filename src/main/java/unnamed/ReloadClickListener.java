/*
 * Click handler for the load-more row: it shows the detail page's progress dialog, then runs the
 * page's load-more task on a new thread so the click returns at once.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2736040.view.WeiboDetailPageView;

final class ReloadClickListener
  implements View.OnClickListener
{
  private WeiboCommentAdapter adapter;

  ReloadClickListener(WeiboCommentAdapter adapter)
  {
    this.adapter = adapter;
  }

  @Override
  public final void onClick(View view)
  {
    WeiboDetailPageView.getProgressDialog(this.adapter.page).show();
    new Thread(WeiboDetailPageView.getLoadMoreTask(this.adapter.page)).start();
  }
}
