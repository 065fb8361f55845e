package unnamed;

import cn.zhui.client2736040.view.CListFullView;

public final class CListRetryCallback implements RefreshListener
{
  private CListFullView listView;

  public CListRetryCallback(CListFullView paramCListFullView)
  {
    this.listView = paramCListFullView;
  }

  @Override
  public final void onRefresh()
  {
    // Retry does the same as load more and calls loadMore.
    CListFullView.loadMore(this.listView);
  }
}
