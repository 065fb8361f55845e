/*
 * Positive button of the notice dialog: records the notice id and check date under NotifyLastID
 * and NotifyLastCheckDate in the preferences, then opens the notice URL in a viewer when it isn't
 * empty.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import cn.zhui.client2736040.main;

final class UpdateNoticeClickListener
  implements DialogInterface.OnClickListener
{
  private UpdateNoticeRunnable notice;

  UpdateNoticeClickListener(UpdateNoticeRunnable notice)
  {
    this.notice = notice;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
    main.getPreferences().putString("NotifyLastID", this.notice.notifyId);
    main.getPreferences().putString("NotifyLastCheckDate", this.notice.checkDate);
    if (!this.notice.url.equals(""))
    {
      Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(this.notice.url));
      this.notice.activity.startActivity(intent);
    }
  }
}
