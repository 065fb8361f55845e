package unnamed;

import cn.zhui.client2736040.BaseActivity;
import cn.zhui.client2736040.R;
import cn.zhui.client2736040.view.CListFullView;

/**
 * Shows a loaded page of a CListFullView: the first page replaces the rows, a next one is appended.
 * A failure shows its message; a failed next page is given up, and the footer's tap asks for it
 * again (CListRetryCallback). The footer collapses after the last page.
 */
final class CListUpdater implements Runnable
{
  private CListFullView view;

  CListUpdater(CListFullView view)
  {
    this.view = view;
  }

  public final void run()
  {
    FavoriteListResult result = CListFullView.getPageResult(this.view);
    BaseActivity activity = CListFullView.getHostActivity(this.view);
    if ((result != null) && result.status.success)
    {
      if (CListFullView.isFirstLoad(this.view))
        CListFullView.getAdapter(this.view).clear();
      CListFullView.getAdapter(this.view).addAll(result.items);
      CListFullView.setPageCount(this.view, result.pageCount);
      CListFullView.getListView(this.view).loadMoreListener = new CListLoadMoreCallback(this.view);
    }
    else
    {
      ActionLauncher.showError(activity, result == null ? activity.getString(R.string.link_err_error) : result.status.message, result == null ? null : result.status);
      if (!CListFullView.isFirstLoad(this.view))
      {
        CListFullView.previousPage(this.view);
        CListFullView.getListView(this.view).loadMoreListener = new CListRetryCallback(this.view);
      }
    }
    XListFooterView footer = CListFullView.getListView(this.view).getFooterView();
    footer.setState(3);
    if (CListFullView.getCurrentPage(this.view) < CListFullView.getPageCount(this.view))
      footer.showContent();
    else
      footer.hideContent();
    CListFullView.setLoading(this.view, false);
  }
}
