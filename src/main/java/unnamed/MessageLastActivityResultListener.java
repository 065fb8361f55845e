/*
 * Reloads the conversation list from page 1 when a child screen returns result code 60235, the
 * code the history listeners set. Other result codes are ignored.
 */
package unnamed;

import android.content.Intent;

import cn.zhui.client2736040.view.WeShopMessageLastListView;

public final class MessageLastActivityResultListener implements ActivityResultCallback {
	private WeShopMessageLastListView view;

	public MessageLastActivityResultListener(WeShopMessageLastListView view) {
		this.view = view;
	}

	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (resultCode == 60235) {
			WeShopMessageLastListView.getMessages(view).clear();
			// The adapter shares this list, so it is told right away that the list was emptied.
			WeShopMessageLastListView.getMessageAdapter(view).notifyDataSetChanged();
			WeShopMessageLastListView.setCurrentPage(view, 1);
			// The load runs on a new thread, and its results are added to the now empty list.
			new Thread(WeShopMessageLastListView.getLoadRunnable(view)).start();
		}
	}
}
