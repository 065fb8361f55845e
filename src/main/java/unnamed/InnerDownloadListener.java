/*
 * Asks the user to confirm each download the web view requests. Choosing OK hands this listener
 * and the URL to DownloadConfirmListener, and cancel only dismisses the dialog.
 */
package unnamed;

import android.app.AlertDialog;
import android.webkit.DownloadListener;

import cn.zhui.client2736040.R;
import cn.zhui.client2736040.view.InnerWebView;

//下载监听器
public final class InnerDownloadListener implements DownloadListener
{
    final InnerWebView view;
    
    public InnerDownloadListener(InnerWebView view)
    {
        this.view = view;
    }
    
    @Override
    public final void onDownloadStart(final String url, String userAgent,
            final String contentDisposition, String mimetype, long contentLength)
    {
        // Only the URL is passed on; the user agent, content disposition, MIME type and length go
        // unused.
        new AlertDialog.Builder(view.context).setIcon(R.drawable.dialog_info)
        .setTitle(R.string.javascript_alert)
        .setMessage(R.string.download_dialog)
        .setPositiveButton(R.string.common_ok, new DownloadConfirmListener(this, url))
        .setNegativeButton(R.string.javascript_alert_cancel, new DismissClickListener()).show();
    }
}
