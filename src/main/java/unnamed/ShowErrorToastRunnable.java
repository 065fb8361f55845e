/*
 * Posted to the view's handler by ActionSpinnerListener when its catalog request throws, so the
 * exception's message shows as a long toast on the UI thread.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client2736040.view.ActionView;

final class ShowErrorToastRunnable
  implements Runnable
{
  private Exception exception;
  private ActionSpinnerListener listener;

  ShowErrorToastRunnable(ActionSpinnerListener listener, Exception exception)
  {
    this.listener = listener;
    this.exception = exception;
  }

  @Override
  public final void run()
  {
    Toast.makeText(ActionView.getActivity(this.listener.view), this.exception.getMessage(), Toast.LENGTH_LONG).show();
  }
}
