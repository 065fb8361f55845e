/*
 * Applies a loaded page of conversations on the UI thread: it hides the loading footer and appends
 * the page's messages to the view's shared list. Page 1 creates a new adapter over that list and
 * sets it on the list view, while later pages only notify the existing adapter. An empty page
 * changes nothing but the footer.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2736040.view.WeShopMessageLastListView;

import java.util.Iterator;

public final class MessageLastApplyRunnable implements Runnable {
	private WeShopMessageLastListView view;

	public MessageLastApplyRunnable(WeShopMessageLastListView view) {
		this.view = view;
	}

	@Override
	public final void run() {
		WeShopMessageLastListView.getFooterView(view).setVisibility(View.GONE);
		if (WeShopMessageLastListView.getLastResult(view).messages.size() > 0) {
			Iterator iterator = WeShopMessageLastListView.getLastResult(view).messages.iterator();
			while (iterator.hasNext()) {
				LastMessage msg = (LastMessage) iterator.next();
				WeShopMessageLastListView.getMessages(view).add(msg);
			}

			// Later pages reuse the adapter, because it already wraps the list that was just
			// appended to.
			if (WeShopMessageLastListView.getCurrentPage(view) > 1) {
				WeShopMessageLastListView.getMessageAdapter(view).notifyDataSetChanged();
			} else {
				WeShopMessageLastListView.setMessageAdapter(view, new MessageLastAdapter(view, WeShopMessageLastListView.getHostActivity(view), WeShopMessageLastListView.getAdapterConfig(view), WeShopMessageLastListView.getMessages(view)));
				WeShopMessageLastListView.getMessageListView(view).setAdapter(WeShopMessageLastListView.getMessageAdapter(view));
			}
		}
	}
}
