/*
 * Runs getOrderFreight in the background. On the UI thread it then closes the view's progress
 * dialog and either shows an error or passes the quote to showQuote.
 */
package unnamed;

import android.os.AsyncTask;

import cn.zhui.client2736040.view.WeShopOrderSubmitView;

/**
 * Loads the buy-now quote for the action's item, one piece, to the default address.
 */
public final class OrderSubmitLoadTask extends AsyncTask<Object, Object, Object>
{
  private WeShopOrderSubmitView view;
  private ActionItem actionItem;
  private String error;

  public OrderSubmitLoadTask(WeShopOrderSubmitView view, ActionItem actionItem)
  {
    this.view = view;
    this.actionItem = actionItem;
  }

  protected final Object doInBackground(Object... params)
  {
    try
    {
      return ActionApi.getOrderFreight(WeShopOrderSubmitView.getActivity(view), actionItem.sourceId, 1, 0, "");
    }
    catch (Exception e)
    {
      e.printStackTrace();
      // The message is kept in a field for onPostExecute to show; getMessage may return null.
      error = e.getMessage();
      return null;
    }
  }

  protected final void onPostExecute(Object result)
  {
    // The dialog is dismissed first, so it closes on every outcome.
    WeShopOrderSubmitView.getProgressDialog(view).dismiss();
    // A null result can only come from the caught exception. A non-null result with a failed
    // status shows the server's message instead.
    if (result == null)
      WeShopOrderSubmitView.showMessage(view, WeShopOrderSubmitView.getActivity(view), error);
    else if (!((OrderSubmitResult)result).status.success)
      WeShopOrderSubmitView.showMessage(view, WeShopOrderSubmitView.getActivity(view), ((OrderSubmitResult)result).status.message);
    else
      view.showQuote((OrderSubmitResult)result);
  }
}
