package unnamed;

import android.app.AlertDialog;
import android.os.AsyncTask;

import cn.zhui.client2736040.PaylistActivity;

/**
 * Loads the pay order of the pay screen's action; when there is none to pay, the screen closes
 * with its pay result code after the server's message.
 */
public final class PayOrderLoadTask extends AsyncTask<Object, Object, Object>
{
  private PaylistActivity activity;
  private String error;

  public PayOrderLoadTask(PaylistActivity activity)
  {
    this.activity = activity;
  }

  protected final Object doInBackground(Object... params)
  {
    try
    {
      return ActionApi.loadPayOrder(activity, activity.payAction.actionParam);
    }
    catch (Exception e)
    {
      e.printStackTrace();
      error = e.getMessage();
      return null;
    }
  }

  protected final void onPostExecute(Object result)
  {
    activity.hideProgress();
    if (result == null)
      ActionLauncher.showError(activity, error, null);
    else if (!((PayOrder)result).status.success)
      new AlertDialog.Builder(activity).setMessage(((PayOrder)result).status.message).setPositiveButton(android.R.string.ok, new PayResultDismissListener(activity)).show();
    else
      activity.showOrder((PayOrder)result);
  }
}
