/*
 * Posted to the view's handler when an HTML load throws, it shows an alert with the exception's
 * message, a retry button and a close button.
 */
package unnamed;

import android.app.AlertDialog;

import cn.zhui.client2736040.R;
import cn.zhui.client2736040.view.WeiboDetailPageView;

final class LoadErrorRunnable implements Runnable {

	final WeiboHtmlLoadRunnable parent;
	private Exception error;
	
	LoadErrorRunnable(WeiboHtmlLoadRunnable parent, Exception error) {
		this.parent = parent;
		this.error = error;
	}
	
	@Override
	public final void run() {
		try{
			// The message is error.getMessage(), which Java allows to be null for exceptions built
			// without one.
			new AlertDialog.Builder(WeiboDetailPageView.getContext(parent.view)).setIcon(R.drawable.icon)
			.setTitle(R.string.common_alert)
			.setMessage(error.getMessage())
			.setPositiveButton(R.string.common_retry, new LoadErrorRetryListener(this))
			.setNegativeButton(R.string.common_close, new LoadErrorFinishListener(this))
			.show();
		}
		catch(Exception e) {
			// If building or showing the alert throws, the error is only printed and no alert
			// appears.
			e.printStackTrace();
		}	
	}
	
}
