/*
 * Dismisses the dialog when its button is pressed. The task given to the constructor is not kept.
 */
package unnamed;

import android.content.DialogInterface;

/**
 * The shake error's close button.
 */
final class ShakeErrorCancelListener implements DialogInterface.OnClickListener
{
  ShakeErrorCancelListener(ShakeErrorDialogTask task)
  {
  }

  public final void onClick(DialogInterface dialog, int which)
  {
    dialog.dismiss();
  }
}
