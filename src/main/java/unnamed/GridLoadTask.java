package unnamed;

import cn.zhui.client2736040.view.CListGridView;

/**
 * Loads the current action's page of a CListGridView in the background, then hands it to
 * GridUpdater on the UI thread (null when the request threw).
 */
public final class GridLoadTask implements Runnable
{
  private CListGridView view;

  public GridLoadTask(CListGridView view)
  {
    this.view = view;
  }

  public final void run()
  {
    try
    {
      CListGridView.setResult(this.view, ActionApi.loadList(CListGridView.getHostActivity(this.view), CListGridView.getCurrentAction(this.view), CListGridView.getPage(this.view), 30));
    }
    catch (Exception e)
    {
      e.printStackTrace();
      CListGridView.setResult(this.view, null);
    }
    CListGridView.getUiHandler(this.view).post(new GridUpdater(this.view));
  }
}
