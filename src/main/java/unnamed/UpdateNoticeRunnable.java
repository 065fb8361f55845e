/*
 * Shows a notice dialog on the main activity, with button labels chosen by whether the notice
 * carries a URL. Its package-visible fields let UpdateNoticeClickListener record the notice and
 * open the URL.
 */
package unnamed;

import android.app.AlertDialog;

import cn.zhui.client2736040.R;
import cn.zhui.client2736040.main;

public final class UpdateNoticeRunnable
  implements Runnable
{
  final String url;
  final String notifyId;
  private String message;
  final String checkDate;
  final main activity;

  public UpdateNoticeRunnable(main activity, String url, String message, String notifyId, String checkDate)
  {
    this.activity = activity;
    this.url = url;
    this.message = message;
    this.notifyId = notifyId;
    this.checkDate = checkDate;
  }

  @Override
  public final void run()
  {
    String positiveLabel = this.activity.getString(R.string.notice_open);
    String negativeLabel = this.activity.getString(R.string.notice_later);
    // Without a URL there is nothing to open, so the buttons read as acknowledge and remind-later
    // instead of open and later.
    if (this.url.equals(""))
    {
      positiveLabel = this.activity.getString(R.string.notice_ok);
      negativeLabel = this.activity.getString(R.string.notice_remind_later);
    }
    new AlertDialog.Builder(this.activity).setIcon(R.drawable.icon).setTitle(R.string.notice_dialog_title).setMessage(this.message).setPositiveButton(positiveLabel, new UpdateNoticeClickListener(this)).setNegativeButton(negativeLabel, new UpdateNoticeDismissClickListener(this)).show();
  }
}
