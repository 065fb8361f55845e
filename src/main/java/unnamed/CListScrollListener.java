/*
 * Starts loading the next page when the list is scrolled to its last item and more pages remain.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2736040.view.CListFullView;

public final class CListScrollListener
  implements LoadMoreListener
{
  private CListFullView cListFullView;

  public CListScrollListener(CListFullView listView)
  {
    this.cListFullView = listView;
  }

  @Override
  public final void onScroll(int firstVisibleItem, int visibleItemCount, int totalItemCount)
  {
    // Three checks: the items overflow the screen, the last item is visible, and this
    // first-visible position hasn't triggered a load yet; e.g. first 10, visible 5, total 15
    // passes once, and repeated scroll events at 10 do nothing.
    if ((visibleItemCount < totalItemCount) && (firstVisibleItem + visibleItemCount == totalItemCount) && (firstVisibleItem != CListFullView.getLastLoadPosition(this.cListFullView)))
    {
      CListFullView.setLastLoadPosition(this.cListFullView, firstVisibleItem);
      if ((CListFullView.getCurrentPage(this.cListFullView) < CListFullView.getPageCount(this.cListFullView)) && (!CListFullView.isLoading(this.cListFullView)))
      {
        CListFullView.setFirstLoad(this.cListFullView, false);
        CListFullView.nextPage(this.cListFullView);
        CListFullView.getFooterView(this.cListFullView).setVisibility(View.VISIBLE);
        new Thread(CListFullView.getLoadRunnable(this.cListFullView)).start();
      }
    }
  }
}
