/*
 * When the download question is confirmed, the system DownloadManager is reached through the
 * download-start listener's activity and given url to fetch.
 */
package unnamed;

import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;

/** OK on the home web view's download question: the system's download manager fetches url. */
final class DownloadConfirmClickListener implements DialogInterface.OnClickListener
{
  private DownloadStartListener listener;
  private String url;

  DownloadConfirmClickListener(DownloadStartListener paramDownloadStartListener, String paramUrl)
  {
    this.listener = paramDownloadStartListener;
    this.url = paramUrl;
  }

  /**
   * The dialog and button arguments are not read. The request sets no title or destination, so the
   * manager's defaults apply, and the returned download id is not kept.
   */
  public final void onClick(DialogInterface dialog, int which)
  {
    ((DownloadManager)this.listener.activity.getSystemService(Context.DOWNLOAD_SERVICE)).enqueue(new DownloadManager.Request(Uri.parse(this.url)));
  }
}
