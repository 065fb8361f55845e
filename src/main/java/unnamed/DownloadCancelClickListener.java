package unnamed;

import android.content.DialogInterface;

/** Cancel on the home web view's download question: nothing is downloaded. */
final class DownloadCancelClickListener implements DialogInterface.OnClickListener
{
  DownloadCancelClickListener(DownloadStartListener paramDownloadStartListener)
  {
  }

  public final void onClick(DialogInterface dialog, int which)
  {
    dialog.cancel();
  }
}
