package unnamed;

import android.content.DialogInterface;

/**
 * The close button of the region picker's alerts.
 */
final class ErrorDismissListener implements DialogInterface.OnClickListener
{
  ErrorDismissListener(CityLevelRunnable task)
  {
  }

  public final void onClick(DialogInterface dialog, int which)
  {
    dialog.dismiss();
  }
}
