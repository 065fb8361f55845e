package unnamed;

import android.app.AlertDialog;

import cn.zhui.client2736040.main;

public final class ErrorDialogRunnable
  implements Runnable
{
  final main activity;
  private Exception exception;

  public ErrorDialogRunnable(main parammain, Exception paramException)
  {
    this.activity = parammain;
    this.exception = paramException;
  }

  @Override
  public final void run()
  {
    // Shows the exception message. The positive button restarts content loading through
    // RetryLoadClickListener.
    new AlertDialog.Builder(this.activity).setIcon(2130837662).setTitle(2131165224).setMessage(this.exception.getMessage()).setPositiveButton(2131165223, new RetryLoadClickListener(this)).setNegativeButton(2131165272, new ErrorDialogCancelClickListener(this)).show();
  }
}
