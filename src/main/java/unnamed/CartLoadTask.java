/*
 * Runs ActionApi.loadCart off the UI thread. It then dismisses the view's progress dialog and
 * either shows an error or passes the CartInfo to showCart.
 */
package unnamed;

import android.os.AsyncTask;

import cn.zhui.client2736040.view.WeShopOrderCartView;

/**
 * Loads the user's cart for the cart view; a failed request shows its error.
 */
public final class CartLoadTask extends AsyncTask<Object, Object, Object>
{
  private WeShopOrderCartView cartView;
  private String error;

  public CartLoadTask(WeShopOrderCartView cartView)
  {
    this.cartView = cartView;
  }

  protected final Object doInBackground(Object... params)
  {
    try
    {
      return ActionApi.loadCart(WeShopOrderCartView.getActivity(cartView));
    }
    catch (Exception e)
    {
      e.printStackTrace();
      // Kept for onPostExecute, which runs on the UI thread and shows it when the result is null.
      error = e.getMessage();
      return null;
    }
  }

  protected final void onPostExecute(Object result)
  {
    // The dialog is dismissed first so that it closes on every outcome.
    WeShopOrderCartView.getProgressDialog(cartView).dismiss();
    if (result == null)
      WeShopOrderCartView.showMessage(cartView, WeShopOrderCartView.getActivity(cartView), error);
    else if (!((CartInfo)result).status.success)
      WeShopOrderCartView.showMessage(cartView, WeShopOrderCartView.getActivity(cartView), ((CartInfo)result).status.message);
    else
      cartView.showCart((CartInfo)result);
  }
}
