package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2736040.view.WeShopMessageHistroyListView;

/**
 * Dialog button listener that dismisses the load error and lets the view load again.
 */
public final class MessageHistoryDismissDialogListener implements
		DialogInterface.OnClickListener {
	private WeShopMessageHistroyListView view;

	public MessageHistoryDismissDialogListener(
			WeShopMessageHistroyListView view) {
		this.view = view;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		WeShopMessageHistroyListView.setLoading(view, false);
		dialog.dismiss();
	}
}
