/*
 * Dialog button listener whose click does nothing, so pressing the button only lets the dialog
 * close as alert buttons do by default.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2736040.ShareActivity;

public final class ShareNoopListener implements DialogInterface.OnClickListener {

	public ShareNoopListener(ShareActivity activity) {

	}

	public final void onClick(DialogInterface dialog, int which) {
	}
}
