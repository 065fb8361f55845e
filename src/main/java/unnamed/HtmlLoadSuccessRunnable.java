package unnamed;

import cn.zhui.client2736040.view.WeiboDetailPageView;

/**
 * Shows the failed status passed in by WeiboHtmlLoadRunnable.
 */
final class HtmlLoadSuccessRunnable implements Runnable {

	private WeiboHtmlLoadRunnable outer;
	private ActionResult article;
	
	HtmlLoadSuccessRunnable(WeiboHtmlLoadRunnable outer, ActionResult article) {
		this.outer = outer;
		this.article = article;
	}
	
	@Override
	public final void run() {
		outer.view.showError(WeiboDetailPageView.getContext(outer.view), article);
	}
	
}
