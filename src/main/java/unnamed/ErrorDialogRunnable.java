/*
 * Shows a load error as a dialog carrying the exception's message, offering retry, which restarts
 * the content load through RetryLoadClickListener, or exit. The activity field is package-visible
 * so that listener can reach it.
 */
package unnamed;

import android.app.AlertDialog;

import cn.zhui.client2736040.R;
import cn.zhui.client2736040.main;

public final class ErrorDialogRunnable
  implements Runnable
{
  final main activity;
  private Exception exception;

  public ErrorDialogRunnable(main activity, Exception exception)
  {
    this.activity = activity;
    this.exception = exception;
  }

  @Override
  public final void run()
  {
    new AlertDialog.Builder(this.activity).setIcon(R.drawable.icon).setTitle(R.string.common_alert).setMessage(this.exception.getMessage()).setPositiveButton(R.string.common_retry, new RetryLoadClickListener(this)).setNegativeButton(R.string.common_exit, new ErrorDialogCancelClickListener(this)).show();
  }
}
