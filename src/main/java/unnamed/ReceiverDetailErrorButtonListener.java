package unnamed;

import android.content.DialogInterface;

/**
 * The close button of the address detail's alert.
 */
final class ReceiverDetailErrorButtonListener implements DialogInterface.OnClickListener
{
  ReceiverDetailErrorButtonListener(ReceiverDetailErrorDialogRunnable task)
  {
  }

  public final void onClick(DialogInterface dialog, int which)
  {
    dialog.dismiss();
  }
}
