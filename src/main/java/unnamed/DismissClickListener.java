/*
 * Reusable dialog button handler that ignores which button fired and dismisses the dialog, leaving
 * any other cleanup to the caller.
 */
package unnamed;

import android.content.DialogInterface;

/**
 * Only closes the dialog.
 */
public final class DismissClickListener implements DialogInterface.OnClickListener {

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
	
}
