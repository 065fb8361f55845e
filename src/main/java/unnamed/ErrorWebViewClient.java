/*
 * WebView client for the image viewer that reports each load failure as a long toast made of the
 * fail string, a colon and the WebView's error description; page finish is left to the default
 * handling.
 */
package unnamed;

import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import cn.zhui.client2736040.ImageViewerActivity;
import cn.zhui.client2736040.R;

public final class ErrorWebViewClient extends WebViewClient {
	private ImageViewerActivity activity;

	public ErrorWebViewClient(ImageViewerActivity activity){
		super();
		this.activity = activity;
	}

	public final void onReceivedError (WebView view, int errorCode, String description, String failingUrl){
		Toast.makeText( activity, activity.getString(R.string.fail)+": "+description, Toast.LENGTH_LONG ).show();
	}

	public final void onPageFinished(WebView webView, String str) {
		super.onPageFinished(webView, str);
	}
}
