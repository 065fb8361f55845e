package unnamed;

import android.widget.Toast;

import cn.zhui.client2736040.view.ActionView;

/**
 * Shows the exception's message as a long toast. It is posted when catalog loading in the spinner
 * listener throws.
 */
final class ShowErrorToastRunnable
  implements Runnable
{
  private Exception exception;
  private ActionSpinnerListener listener;

  ShowErrorToastRunnable(ActionSpinnerListener paramAnonymousActionSpinnerListener, Exception paramException)
  {
    this.listener = paramAnonymousActionSpinnerListener;
    this.exception = paramException;
  }

  @Override
  public final void run()
  {
    Toast.makeText(ActionView.getActivity(this.listener.view), this.exception.getMessage(), Toast.LENGTH_LONG).show();
  }
}
