/*
 * Refresh hook for the detail page: each onRefresh reloads the view's content, passing the view's
 * own context.
 */
package unnamed;

import cn.zhui.client2736040.view.WeiboDetailPageView;

public final class WeiboDetailRefreshCallback implements RefreshListener {
	
	private WeiboDetailPageView view;
	
	public WeiboDetailRefreshCallback(WeiboDetailPageView view) {
		this.view = view;
	}

	@Override
	public final void onRefresh() {
		WeiboDetailPageView.reloadContent(view, WeiboDetailPageView.getContext(view));
	}
	
}
