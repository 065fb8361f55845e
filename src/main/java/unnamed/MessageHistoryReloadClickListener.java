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
		// Unless a load runs, shows the spinner, starts loading the next page, then runs the view's
		// load runnable on a new thread, as the scroll to the top does.
		if (WeShopMessageHistroyListView.isLoading(adapter.owner))
			return;
		view.findViewById(R.id.footer_loading).setVisibility(View.VISIBLE);
		WeShopMessageHistroyListView.startLoading(adapter.owner);
		new Thread(WeShopMessageHistroyListView.getLoadRunnable(adapter.owner)).start();
	}
}
