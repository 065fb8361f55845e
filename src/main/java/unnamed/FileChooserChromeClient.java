/*
 * Chrome client for the HTML-mode page. It answers page file inputs by storing the WebView's
 * upload callback on the activity and opening a system chooser with request code 1, and it shows
 * page alerts in its own dialog. The chosen file comes back through the activity's
 * onActivityResult.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Intent;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import cn.zhui.client2736040.HtmlModeActivity;
import cn.zhui.client2736040.MyWebChromeClient;
import cn.zhui.client2736040.R;

final class FileChooserChromeClient extends MyWebChromeClient {
	private HtmlModeSetupRunnable host;
	FileChooserChromeClient(HtmlModeSetupRunnable h, WebChromeClient client){
		super(client);
		host = h;
	}
	/**
	 * The three openFileChooser overloads match the signatures that different WebView versions
	 * call; this one and the two-argument one accept only images and always replace any stored
	 * callback.
	 */
	public void openFileChooser(ValueCallback valueCallback, String acceptType, String capture) {
		HtmlModeActivity.setUploadCallback( this.host.activity, valueCallback );
		Intent i = new Intent(Intent.ACTION_GET_CONTENT);
		i.addCategory(Intent.CATEGORY_OPENABLE);
		i.setType("image/*");
		host.activity.startActivityForResult(Intent.createChooser(i, host.activity.getString(R.string.select_attachment)), 1);
	}

	public void openFileChooser(ValueCallback valueCallback, String acceptType) {
		HtmlModeActivity.setUploadCallback( this.host.activity, valueCallback );
		Intent i = new Intent(Intent.ACTION_GET_CONTENT);
		i.addCategory(Intent.CATEGORY_OPENABLE);
		i.setType("image/*");
		host.activity.startActivityForResult(Intent.createChooser(i, host.activity.getString(R.string.select_attachment)), 1);
	}

	public void openFileChooser(ValueCallback valueCallback) {
		// The one-argument form opens a chooser for any file type, and only when no callback is
		// already pending.
		if( HtmlModeActivity.getUploadCallback( this.host.activity ) == null ){
			HtmlModeActivity.setUploadCallback( this.host.activity, valueCallback );
			Intent i = new Intent(Intent.ACTION_GET_CONTENT);
			i.addCategory(Intent.CATEGORY_OPENABLE);
			i.setType("*/*");
			host.activity.startActivityForResult(Intent.createChooser(i, host.activity.getString(R.string.select_file)), 1);
		}
	}
	
	@Override
	public boolean onJsAlert(WebView view, String url, String message, final JsResult result){
		AlertDialog.Builder b2 = new AlertDialog.Builder(host.activity)
		.setTitle(R.string.label_plus)
		.setMessage(message)
		.setNegativeButton(R.string.w_ok, new DismissClickListener());

		b2.setCancelable(false);
		b2.create();
		b2.show();

		// Cancelling right away lets the page's script carry on without waiting for the dialog;
		// returning true stops the WebView from showing its own alert.
		result.cancel();
		return true;
	}
}
