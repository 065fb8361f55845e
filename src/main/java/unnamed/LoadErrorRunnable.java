package unnamed;

import android.app.AlertDialog;

import cn.zhui.client2736040.view.WeiboDetailPageView;

/**
 * Shows the exception message. One button starts the retry runnable; the other finishes the
 * activity.
 */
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
			new AlertDialog.Builder(WeiboDetailPageView.getContext(parent.view)).setIcon(2130837662)
			.setTitle(2131165224)
			.setMessage(error.getMessage())
			.setPositiveButton(2131165223, new LoadErrorRetryListener(this))
			.setNegativeButton(2131165225, new LoadErrorFinishListener(this))
			.show();
		}
		catch(Exception e) {
			// Failures while building the dialog are only printed.
			e.printStackTrace();
		}	
	}
	
}
