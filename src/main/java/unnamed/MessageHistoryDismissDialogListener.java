package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2736040.view.WeShopMessageHistroyListView;

/**
 * Dialog button listener that only dismisses the dialog; the view argument is not stored.
 */
public final class MessageHistoryDismissDialogListener implements
		DialogInterface.OnClickListener {
	public MessageHistoryDismissDialogListener(
			WeShopMessageHistroyListView view) {
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
