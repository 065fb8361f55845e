/*
 * Turns a refresh request into CListFullView.loadMore on the wrapped list, the same action as the
 * load-more callback.
 */
package unnamed;

import cn.zhui.client2736040.view.CListFullView;

public final class CListRetryCallback implements RefreshListener
{
  private CListFullView listView;

  public CListRetryCallback(CListFullView listView)
  {
    this.listView = listView;
  }

  @Override
  public final void onRefresh()
  {
    CListFullView.loadMore(this.listView);
  }
}
