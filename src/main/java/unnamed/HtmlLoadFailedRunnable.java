/*
 * Calls showError on the view held by the given loader, passing that view's context and the status
 * captured at construction.
 */
package unnamed;

import cn.zhui.client2736040.view.WeiboDetailPageView;

/**
 * Shows the failed status passed in by WeiboHtmlLoadRunnable.
 */
final class HtmlLoadFailedRunnable implements Runnable {

	private WeiboHtmlLoadRunnable outer;
	private ActionResult status;
	
	HtmlLoadFailedRunnable(WeiboHtmlLoadRunnable outer, ActionResult status) {
		this.outer = outer;
		this.status = status;
	}
	
	@Override
	public final void run() {
		outer.view.showError(WeiboDetailPageView.getContext(outer.view), status);
	}
	
}
