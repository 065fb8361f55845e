/*
 * Loads the view's action item list off the UI thread. On the UI thread, a successful
 * FavoriteListResult is stored in the view and MapSetupTask is posted to the view's handler, while
 * a failure goes to ActionLauncher.showError.
 */
package unnamed;

import android.os.AsyncTask;

import cn.zhui.client2736040.BaseActivity;
import cn.zhui.client2736040.R;
import cn.zhui.client2736040.view.CListMapView;

/**
 * Loads the items of a CListMapView in the background; a loaded list is set up on the map
 * (MapSetupTask), a failure shows its message.
 */
public final class MapLoadTask extends AsyncTask
{
  private CListMapView view;

  public MapLoadTask(CListMapView view)
  {
    this.view = view;
  }

  @Override
  protected final Object doInBackground(Object[] params)
  {
    try
    {
      // Arguments 1 and 100 make this a single request; no later page is loaded for the map.
      return ActionApi.loadList(CListMapView.getHostActivity(this.view), CListMapView.getActionItem(this.view), 1, 100);
    }
    catch (Exception e)
    {
      e.printStackTrace();
      return null;
    }
  }

  @Override
  protected final void onPostExecute(Object resultObj)
  {
    FavoriteListResult result = (FavoriteListResult)resultObj;
    BaseActivity activity = CListMapView.getHostActivity(this.view);
    // A null result, meaning an exception, shows the link_err_error string with no status; an
    // unsuccessful one shows the server's message and its status.
    if ((result != null) && result.status.success)
    {
      // The result is stored first, so it is already in the view when the posted MapSetupTask
      // runs.
      CListMapView.setListResult(this.view, result);
      CListMapView.getUiHandler(this.view).post(new MapSetupTask(this.view));
    }
    else
      ActionLauncher.showError(activity, result == null ? activity.getString(R.string.link_err_error) : result.status.message, result == null ? null : result.status);
  }
}
