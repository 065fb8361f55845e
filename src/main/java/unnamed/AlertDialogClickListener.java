/*
 * Handles a button press in the dialog of an AlertDialogActivity. For a local action it sets a
 * result code or returns to the main activity. Otherwise it hands the activity's action item to
 * ActionLauncher with no extra item.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import cn.zhui.client2736040.component.AlertDialogActivity;
import cn.zhui.client2736040.main;

public final class AlertDialogClickListener implements DialogInterface.OnClickListener {
	private AlertDialogActivity activity;

	public AlertDialogClickListener(AlertDialogActivity activity) {
		this.activity = activity;
	}

	public final void onClick(DialogInterface dialog, int id) {
		if (AlertDialogActivity.isLocalAction(activity)) {
			// Types 1, 2 and 6 set a result code equal to the type and then finish. Any other
			// unmatched type finishes with no result set.
			switch (AlertDialogActivity.getActionType(activity)) {
			case 1:
				activity.setResult(1);
				break;
			case 2:
				activity.setResult(2);
				break;
			case 6:
				activity.setResult(6);
				break;
			case 7:
				// Types 7 and 8 bring an existing main instance forward: CLEAR_TOP drops the
				// activities above it, and SINGLE_TOP hands it the intent instead of creating a
				// new one. They return early, so this activity is not finished here.
				Intent intent = new Intent(activity, main.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
				activity.startActivity(intent);
				return;
			case 8:
				Intent reloadIntent = new Intent(activity, main.class);
				reloadIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				reloadIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
				// The only difference from type 7 is this RELOAD flag.
				reloadIntent.putExtra("RELOAD", true);
				activity.startActivity(reloadIntent);
				return;
			}

			activity.finish();
		} else if (AlertDialogActivity.getActionItem(activity) != null) {
			ActionLauncher.launch(activity, AlertDialogActivity.getActionItem(activity), null);
		}
	}
}
