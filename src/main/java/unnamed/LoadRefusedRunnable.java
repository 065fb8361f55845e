/*
 * Posted to main's handler by LoadContentRunnable when the home-page status is unsuccessful, so
 * the alert is built on the UI thread.
 */
package unnamed;

import android.app.AlertDialog;

import cn.zhui.client2736040.R;

/**
 * Shows the server's refusal of the home content; the button loads it again.
 */
final class LoadRefusedRunnable
  implements Runnable
{
  final LoadContentRunnable owner;
  private String message;

  LoadRefusedRunnable(LoadContentRunnable paramLoadContentRunnable, String paramString)
  {
    this.owner = paramLoadContentRunnable;
    this.message = paramString;
  }

  @Override
  public final void run()
  {
    // The dialog has only a retry button and no cancel button; the retry listener gets this
    // runnable, and through owner the LoadContentRunnable.
    new AlertDialog.Builder(this.owner.activity).setIcon(R.drawable.icon).setTitle(R.string.common_alert).setMessage(this.message).setPositiveButton(R.string.common_retry, new LoadContentDialogListener(this)).show();
  }
}
