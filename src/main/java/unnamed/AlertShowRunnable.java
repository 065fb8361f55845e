package unnamed;

import android.app.AlertDialog;

/**
 * Shows an alert built on a worker thread: a dialog can only be made on the UI thread.
 */
final class AlertShowRunnable implements Runnable
{
  private AlertDialog.Builder builder;

  AlertShowRunnable(AlertDialog.Builder builder)
  {
    this.builder = builder;
  }

  public final void run()
  {
    this.builder.show();
  }
}
