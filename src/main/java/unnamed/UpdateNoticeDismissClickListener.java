package unnamed;

import android.content.DialogInterface;

/**
 * The notice dialog's second button: closes it without recording the notice, so it shows again on
 * the next start.
 */
final class UpdateNoticeDismissClickListener
  implements DialogInterface.OnClickListener
{
  UpdateNoticeDismissClickListener(UpdateNoticeRunnable notice)
  {
  }

  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
    dialog.dismiss();
  }
}
