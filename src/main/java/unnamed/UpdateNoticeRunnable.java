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

  public UpdateNoticeRunnable(main parammain, String paramString1, String paramString2, String paramString3, String paramString4)
  {
    this.activity = parammain;
    this.url = paramString1;
    this.message = paramString2;
    this.notifyId = paramString3;
    this.checkDate = paramString4;
  }

  @Override
  public final void run()
  {
    String str1 = this.activity.getString(R.string.notice_open);
    String str2 = this.activity.getString(R.string.notice_later);
    // An empty url switches to the second pair of button labels. The positive listener then only
    // records the notice and opens no page.
    if (this.url.equals(""))
    {
      str1 = this.activity.getString(R.string.notice_ok);
      str2 = this.activity.getString(R.string.notice_remind_later);
    }
    new AlertDialog.Builder(this.activity).setIcon(R.drawable.icon).setTitle(R.string.notice_dialog_title).setMessage(this.message).setPositiveButton(str1, new UpdateNoticeClickListener(this)).setNegativeButton(str2, new UpdateNoticeDismissClickListener(this)).show();
  }
}
