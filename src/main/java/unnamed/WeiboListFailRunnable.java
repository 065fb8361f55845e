/*
 * Passes the failed ActionResult to showError on the view of the list loader that created this
 * runnable, along with the context read back from that same view.
 */
package unnamed;

import cn.zhui.client2736040.view.WeiboDetailPageView;

/**
 * Shows the failed status of a list page load.
 */
final class WeiboListFailRunnable implements Runnable {

	private WeiboListLoadRunnable listLoadRunnable;
	private ActionResult failedStatus;
	
	WeiboListFailRunnable(WeiboListLoadRunnable listLoadRunnable, ActionResult failedStatus) {
		this.listLoadRunnable = listLoadRunnable;
		this.failedStatus = failedStatus;
	}
	
	@Override
	public final void run() {
		listLoadRunnable.view.showError(WeiboDetailPageView.getContext(listLoadRunnable.view), failedStatus);
	}
	
}
