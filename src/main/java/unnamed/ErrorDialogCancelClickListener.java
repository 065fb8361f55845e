package unnamed;

import android.content.DialogInterface;

/**
 * Cancel on the load error dialog: without its content the start screen has nothing to show, so it
 * closes.
 */
final class ErrorDialogCancelClickListener
  implements DialogInterface.OnClickListener
{
  private ErrorDialogRunnable dialog;

  ErrorDialogCancelClickListener(ErrorDialogRunnable paramDialog)
  {
    this.dialog = paramDialog;
  }

  @Override
  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    this.dialog.activity.finish();
  }
}
