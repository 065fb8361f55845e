/*
 * Loads one page of conversations off the UI thread and hands the result to the view or posts an
 * error to its handler. The loading flag is set first, so the scroll listener starts no second
 * load while this one runs.
 */
package unnamed;

import cn.zhui.client2736040.view.WeShopMessageLastListView;

public final class MessageLastLoadTask implements Runnable {
	final WeShopMessageLastListView view;

	public MessageLastLoadTask(WeShopMessageLastListView view) {
		this.view = view;
	}

	@Override
	public final void run() {
		WeShopMessageLastListView.setLoading(view, true);
		try {
			// Each request asks for 20 conversations of the current page.
			WeShopMessageLastListView.setLastResult(view, ActionApi.loadLastMessages(WeShopMessageLastListView.getHostActivity(view), 20, WeShopMessageLastListView.getCurrentPage(view)));
			if (!WeShopMessageLastListView.getLastResult(view).status.success) {
				// An unsuccessful status is shown through its message on the UI thread.
				WeShopMessageLastListView.getHandler(view).post(
						new MessageLastRefreshRunnable(this));
			} else {
				WeShopMessageLastListView.handleLastLoaded(view);
			}
		} catch (Exception ex) {
			ex.printStackTrace();
			// After an exception the flag is cleared, so scrolling can trigger a load again.
			WeShopMessageLastListView.setLoading(view, false);
			WeShopMessageLastListView.getHandler(view).post(
					new MessageLastErrorRunnable(this, ex));
		}
	}
}
