package unnamed;

import android.app.AlertDialog;
import android.webkit.DownloadListener;

import cn.zhui.client2736040.main;

public final class DownloadStartListener
  implements DownloadListener
{
  final main activity;

  public DownloadStartListener(main parammain)
  {
    this.activity = parammain;
  }

  @Override
  public final void onDownloadStart(String paramString1, String paramString2, String paramString3, String paramString4, long paramLong)
  {
    // Asks for confirmation before a WebView download. Only the URL is passed on to the confirm
    // listener; the other download details are ignored.
    new AlertDialog.Builder(this.activity).setIcon(2130837662).setTitle(2131165224).setMessage(2131165370).setPositiveButton(2131165221, new DownloadConfirmClickListener(this, paramString1)).setNegativeButton(2131165222, new DownloadCancelClickListener(this)).show();
  }
}
