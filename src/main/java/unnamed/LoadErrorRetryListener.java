/*
 * Retry button of the HTML load-error alert: it restarts the view's retry runnable on a new thread
 * and shows the progress dialog again. It reaches the view through its LoadErrorRunnable.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2736040.view.WeiboDetailPageView;

final class LoadErrorRetryListener implements DialogInterface.OnClickListener {

	private LoadErrorRunnable parent;
	
	LoadErrorRetryListener(LoadErrorRunnable parent) {
		this.parent = parent;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		new Thread(WeiboDetailPageView.getRetryRunnable(parent.parent.view)).start();
		WeiboDetailPageView.getProgressDialog(parent.parent.view).show();
	}
	
}
