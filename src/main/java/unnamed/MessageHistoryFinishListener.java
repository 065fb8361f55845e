/*
 * When the history screen finishes, sets the host activity's result to 60235, the code
 * MessageLastActivityResultListener reacts to by reloading the conversation list.
 */
package unnamed;

import cn.zhui.client2736040.view.WeShopMessageHistroyListView;

public final class MessageHistoryFinishListener implements FinishCallback {
	private WeShopMessageHistroyListView view;

	public MessageHistoryFinishListener(WeShopMessageHistroyListView view) {
		this.view = view;
	}

	@Override
	public final void onFinished() {
		WeShopMessageHistroyListView.getHostActivity(view).setResult(60235);
	}
}
