/*
 * Closes the dialog and finishes its AlertDialogActivity when the Back key is pressed.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.KeyEvent;

import cn.zhui.client2736040.component.AlertDialogActivity;

public final class AlertDialogKeyListener implements DialogInterface.OnKeyListener {
	private AlertDialogActivity activity;

	public AlertDialogKeyListener(AlertDialogActivity activity) {
		this.activity = activity;
	}

	public final boolean onKey(DialogInterface dialog, int keyCode,
			KeyEvent event) {
		// Runs for every Back key event, both the down and the up event.
		if ((keyCode == KeyEvent.KEYCODE_BACK)) {
			dialog.dismiss();
			activity.finish();
		}
		// True consumes every key, so other keys have no effect on the dialog.
		return true;
	}
}
