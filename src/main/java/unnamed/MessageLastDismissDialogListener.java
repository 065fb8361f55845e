/*
 * Dialog button listener that only dismisses the dialog; it ignores the view and, unlike the
 * history version, leaves the loading flag alone.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2736040.view.WeShopMessageLastListView;

public final class MessageLastDismissDialogListener implements
		DialogInterface.OnClickListener {
	public MessageLastDismissDialogListener(
			WeShopMessageLastListView view) {
	}

	@Override
	public final void onClick(DialogInterface dialog,
			int which) {
		dialog.dismiss();
	}
}
