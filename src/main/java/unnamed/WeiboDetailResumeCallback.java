/*
 * Callback that passes the result the view last stored to the view's context through applyResult.
 */
package unnamed;

import cn.zhui.client2736040.view.WeiboDetailPageView;

public final class WeiboDetailResumeCallback implements Callback {
	
	private WeiboDetailPageView view;
	
	public WeiboDetailResumeCallback(WeiboDetailPageView view) {
		this.view = view;
	}

	@Override
	public final void call() {
		WeiboDetailPageView.getContext(view).applyResult(WeiboDetailPageView.getResult(view));
	}
	
}
