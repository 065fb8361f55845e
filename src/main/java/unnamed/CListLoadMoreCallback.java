/*
 * Hands the list's load-more request to CListFullView.loadMore for the wrapped list view.
 */
package unnamed;

import cn.zhui.client2736040.view.CListFullView;

public final class CListLoadMoreCallback implements RefreshListener
{
  private CListFullView listView;

  public CListLoadMoreCallback(CListFullView listView)
  {
    this.listView = listView;
  }

  @Override
  public final void onRefresh()
  {
    CListFullView.loadMore(this.listView);
  }
}
