/*
 * Feeds the WebView's load progress to the image viewer's window progress bar, scaling 0 to 100 up
 * to the bar's 0 to 10000, so 45 becomes 4500.
 */
package unnamed;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import cn.zhui.client2736040.ImageViewerActivity;

public final class ProgressChromeClient extends WebChromeClient {
	private ImageViewerActivity activity;

	public ProgressChromeClient(ImageViewerActivity activity){
		super();
		this.activity = activity;
	}

	public final void onProgressChanged(WebView webView, int progress) {
		activity.setProgress(progress * 100);
	}
}
