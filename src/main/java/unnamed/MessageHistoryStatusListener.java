/*
 * Sets the host activity's result to 60235 when the reported status is 4, which makes the
 * conversation list reload; any other status value is ignored.
 */
package unnamed;

import cn.zhui.client2736040.view.WeShopMessageHistroyListView;

public final class MessageHistoryStatusListener implements StatusCallback {
	private WeShopMessageHistroyListView view;

	public MessageHistoryStatusListener(WeShopMessageHistroyListView view) {
		this.view = view;
	}

	@Override
	public final void onStatusChanged(int s) {
		if (s == 4) {
			WeShopMessageHistroyListView.getHostActivity(view).setResult(60235);
		}
	}
}
