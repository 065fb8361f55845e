package unnamed;

import android.view.View;

import cn.zhui.client2736040.R;
import cn.zhui.client2736040.view.WeShopMessageHistroyListView;

final class MessageHistoryReloadClickListener implements View.OnClickListener {

	private MessageHistoryAdapter adapter;

	MessageHistoryReloadClickListener(MessageHistoryAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public final void onClick(View view) {
		// Shows the spinner, moves to the next page, then runs the view's load runnable on a new
		// thread.
		view.findViewById(R.id.footer_loading).setVisibility(0);
		WeShopMessageHistroyListView.advancePage(adapter.owner);
		new Thread(WeShopMessageHistroyListView.getLoadRunnable(adapter.owner)).start();
	}
}
