package unnamed;

import cn.zhui.client2736040.view.CListFullView;

/**
 * Loads the current page of a CListFullView in the background, then hands it to CListUpdater on
 * the UI thread (null when the request threw).
 */
public final class CListLoadTask implements Runnable
{
  private CListFullView view;

  public CListLoadTask(CListFullView view)
  {
    this.view = view;
  }

  public final void run()
  {
    CListFullView.setLoading(this.view, true);
    try
    {
      CListFullView.setPageResult(this.view, ActionApi.loadList(CListFullView.getHostActivity(this.view), CListFullView.getActionItem(this.view), CListFullView.getCurrentPage(this.view), CListFullView.PAGE_SIZE));
    }
    catch (Exception e)
    {
      e.printStackTrace();
      CListFullView.setPageResult(this.view, null);
    }
    CListFullView.getUiHandler(this.view).post(new CListUpdater(this.view));
  }
}
