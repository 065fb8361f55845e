/*
 * Shows the server's failure message from a catalog request as a long toast, on the UI thread via
 * the handler that ActionSpinnerListener posts it to.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client2736040.view.ActionView;

final class ShowToastRunnable
  implements Runnable
{
  private String message;
  private ActionSpinnerListener listener;

  ShowToastRunnable(ActionSpinnerListener listener, String message)
  {
    this.listener = listener;
    this.message = message;
  }

  @Override
  public final void run()
  {
    Toast.makeText(ActionView.getActivity(this.listener.view), this.message, Toast.LENGTH_LONG).show();
  }
}
