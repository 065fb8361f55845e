/*
 * Worker that fetches the detail page HTML for the view's current item, stores it on the view and
 * then shows it or posts a failure handler. The loading flag, result, progress dialog and handler
 * all live on the view. The progress dialog and handler are also used by the list loader and the
 * retry listeners. The progress dialog is dismissed on the success, failed-status and exception
 * paths.
 */
package unnamed;

import cn.zhui.client2736040.view.WeiboDetailPageView;

public final class WeiboHtmlLoadRunnable implements Runnable {

	final WeiboDetailPageView view;
	
	public WeiboHtmlLoadRunnable(WeiboDetailPageView view) {
		this.view = view;
	}
	
	@Override
	public final void run() {
		// The flag makes an overlapping run do nothing. It is cleared on success, on a failed
		// status (whose menu can retry) and on exception.
		if(!WeiboDetailPageView.isLoading(view)) {
			WeiboDetailPageView.setLoading(view, true);
			ActionApi.log("ZhuiDebug", "StartLoadingHtml");
			try {
				// The zid, actionId and actionParam come from the view's item; the other arguments
				// are fixed for this page load.
				WeiboDetailPageView.setResult(view, ActionApi.loadPage(WeiboDetailPageView.getContext(view), WeiboDetailPageView.getItem(view).zid, WeiboDetailPageView.getItem(view).actionId, "", WeiboDetailPageView.getItem(view).actionParam, 1, 0, "", "", 200, WeiboDetailPageView.getItem(view), true));
				ActionApi.log("ZhuiDebug", "EndLoadingHtml");
				if(!WeiboDetailPageView.getResult(view).status.success) {
					// The status is copied to a local before posting, so the failure handler shows
					// this run's status even if a later run replaces the view's result.
					ActionResult failedStatus = WeiboDetailPageView.getResult(view).status;
					WeiboDetailPageView.setLoading(view, false);
					WeiboDetailPageView.getProgressDialog(view).dismiss();
					WeiboDetailPageView.getHandler(view).post(new HtmlLoadFailedRunnable(this, failedStatus));
				}
				else {
					// The HTML is shown before the flag is cleared, so a run started in the
					// meantime is still ignored.
					WeiboDetailPageView.showHtml(view, WeiboDetailPageView.getContext(view), WeiboDetailPageView.getResult(view));
					WeiboDetailPageView.setLoading(view, false);
					WeiboDetailPageView.getProgressDialog(view).dismiss();
				}
			}
			catch (Exception e) {
				e.printStackTrace();
				WeiboDetailPageView.setLoading(view, false);
				WeiboDetailPageView.getProgressDialog(view).dismiss();
				// The posted LoadErrorRunnable shows the exception's message with retry and close
				// choices.
				WeiboDetailPageView.getHandler(view).post(new LoadErrorRunnable(this, e));
			}
		}
	}
	
}
