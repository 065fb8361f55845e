package unnamed;

import cn.zhui.client2736040.view.WeiboDetailPageView;

/**
 * Shows the failed status of a list page load.
 */
final class WeiboListFailRunnable implements Runnable {

	private WeiboListLoadRunnable outer;
	private ActionResult article;
	
	WeiboListFailRunnable(WeiboListLoadRunnable outer, ActionResult article) {
		this.outer = outer;
		this.article = article;
	}
	
	@Override
	public final void run() {
		outer.view.showError(WeiboDetailPageView.getContext(outer.view), article);
	}
	
}
