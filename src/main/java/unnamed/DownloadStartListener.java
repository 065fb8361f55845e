/*
 * Intercepts downloads started from a WebView and asks the user to confirm with an OK and cancel
 * dialog before anything else happens. Of the callback's arguments, only the URL travels on, to
 * the confirm listener.
 */
package unnamed;

import android.app.AlertDialog;
import android.webkit.DownloadListener;

import cn.zhui.client2736040.R;
import cn.zhui.client2736040.main;

public final class DownloadStartListener
  implements DownloadListener
{
  final main activity;

  public DownloadStartListener(main activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength)
  {
    new AlertDialog.Builder(this.activity).setIcon(R.drawable.icon).setTitle(R.string.common_alert).setMessage(R.string.download_dialog).setPositiveButton(R.string.common_ok, new DownloadConfirmClickListener(this, url)).setNegativeButton(R.string.common_cancel, new DownloadCancelClickListener(this)).show();
  }
}
