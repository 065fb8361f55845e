package unnamed;

import android.content.DialogInterface;

/**
 * The close button of the address list's load alert.
 */
final class ReceiverListErrorButtonListener implements DialogInterface.OnClickListener
{
  ReceiverListErrorButtonListener(ReceiverListLoadTask task)
  {
  }

  public final void onClick(DialogInterface dialog, int which)
  {
    dialog.dismiss();
  }
}
