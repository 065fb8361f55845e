/*
 * Click listener that ignores every click; its constructor takes the view but keeps nothing.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2736040.view.WeShopMessageHistroyListView;

public final class MessageHistoryNoopClickListener implements
		View.OnClickListener {
	public MessageHistoryNoopClickListener(
			WeShopMessageHistroyListView view) {
	}

	@Override
	public final void onClick(View view) {
	}
}
