/*
 * Worker that fetches the next list page for the current tab, stores it on the view, and posts
 * either a merge or a failure handler to the view's handler.
 */
package unnamed;

import cn.zhui.client2736040.view.WeiboDetailPageView;

public final class WeiboListLoadRunnable implements Runnable {

	final WeiboDetailPageView view;
	
	public WeiboListLoadRunnable(WeiboDetailPageView view) {
		this.view = view;
	}
	
	@Override
	public final void run() {
		try{
			// Tab 1 uses the first-page counter and tab 2 the second; any other tab fetches
			// nothing, so the check below sees whatever list result was set before.
			switch(WeiboDetailPageView.getCurrentTab(view)) {
			case 1:
				WeiboDetailPageView.setListResult(view, ActionApi.getWeiboList(WeiboDetailPageView.getContext(view), WeiboDetailPageView.getMore(view), WeiboDetailPageView.getFirstPage(view), false));
				break;
			case 2:
				WeiboDetailPageView.setListResult(view, ActionApi.getWeiboList(WeiboDetailPageView.getContext(view), WeiboDetailPageView.getMore(view), WeiboDetailPageView.getSecondPage(view), false));
				break;
			}
			// On success the progress dialog is left open for WeiboListUpdateRunnable to dismiss
			// after merging.
			if(WeiboDetailPageView.getListResult(view).status.success)
				WeiboDetailPageView.getHandler(view).post(new WeiboListUpdateRunnable(this));
			else {
				ActionResult failedStatus = WeiboDetailPageView.getListResult(view).status;
				WeiboDetailPageView.getHandler(view).post(new WeiboListFailRunnable(this, failedStatus));
				WeiboDetailPageView.getProgressDialog(view).dismiss();
			}
		}
		catch(Exception e) {
			e.printStackTrace();
			// An exception only prints and dismisses the dialog; nothing is posted and no alert is
			// shown.
			WeiboDetailPageView.getProgressDialog(view).dismiss();
		}
	}
	
}
