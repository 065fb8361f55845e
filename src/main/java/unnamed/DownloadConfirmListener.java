/*
 * Confirming the browser's download question hands url to the system DownloadManager, found
 * through the inner download listener's web view context.
 */
package unnamed;

import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;

/**
 * OK on the browser's download question: the system's download manager fetches url.
 */
final class DownloadConfirmListener implements DialogInterface.OnClickListener
{
  private InnerDownloadListener listener;
  private String url;

  DownloadConfirmListener(InnerDownloadListener listener, String url)
  {
    this.listener = listener;
    this.url = url;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
    // The service is looked up when OK is pressed, not when the listener is made.
    DownloadManager manager = (DownloadManager) listener.view.context.getSystemService(Context.DOWNLOAD_SERVICE);
    // A bare request from the parsed url: no headers, title or destination are set, and the
    // download id is dropped.
    manager.enqueue(new DownloadManager.Request(Uri.parse(url)));
  }
}
