/*
 * Queries the logistics of actionItem.orderNo off the UI thread. Back on the UI thread it
 * dismisses the view's loading dialog, then either shows an error status or hands the order's
 * packages and order number to view.showPackages.
 */
package unnamed;

import android.os.AsyncTask;

import cn.zhui.client2736040.view.WeShopLogisticView;

/**
 * Asks for the logistics of the action's package to learn its order's packages, the tabs.
 */
public final class LogisticLoadTask extends AsyncTask<Object, Object, Object>
{
  private WeShopLogisticView view;
  private ActionItem actionItem;
  private String error;

  public LogisticLoadTask(WeShopLogisticView view, ActionItem actionItem)
  {
    this.view = view;
    this.actionItem = actionItem;
  }

  protected final Object doInBackground(Object... params)
  {
    try
    {
      return ActionApi.queryLogistic(WeShopLogisticView.getActivity(view), actionItem.orderNo);
    }
    catch (Exception e)
    {
      e.printStackTrace();
      // The message is kept for onPostExecute, which shows it when the result is null; getMessage
      // may itself return null.
      error = e.getMessage();
      return null;
    }
  }

  protected final void onPostExecute(Object result)
  {
    // The dialog is dismissed before the branch, so every outcome hides it.
    WeShopLogisticView.getLoadingDialog(view).dismiss();
    // Null means the query threw. An unsuccessful status shows the server's message, and otherwise
    // the packages become the tabs.
    if (result == null)
      WeShopLogisticView.showStatus(view, WeShopLogisticView.getActivity(view), error);
    else if (!((LogisticResult)result).status.success)
      WeShopLogisticView.showStatus(view, WeShopLogisticView.getActivity(view), ((LogisticResult)result).status.message);
    else
      view.showPackages(((LogisticResult)result).data.packages, actionItem.orderNo);
  }
}
