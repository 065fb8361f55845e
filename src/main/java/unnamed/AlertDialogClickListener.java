package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import cn.zhui.client2736040.component.AlertDialogActivity;
import cn.zhui.client2736040.main;

public final class AlertDialogClickListener implements DialogInterface.OnClickListener {
	private AlertDialogActivity activity;

	public AlertDialogClickListener(AlertDialogActivity paramAlertDialogActivity) {
		activity = paramAlertDialogActivity;
	}

	/**
	 * Local types 1, 2 and 6 set a result code equal to the type, then finish. Unlisted types just
	 * finish.
	 */
	public final void onClick(DialogInterface dialog, int id) {
		if (AlertDialogActivity.isLocalAction(activity)) {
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
				// Types 7 and 8 return before finish(), so this activity stays open.
				Intent localIntent1 = new Intent(activity, main.class);
				localIntent1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				localIntent1.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
				activity.startActivity(localIntent1);
				return;
			case 8:
				Intent localIntent = new Intent(activity, main.class);
				localIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				localIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
				localIntent.putExtra("RELOAD", true);
				activity.startActivity(localIntent);
				return;
			}

			activity.finish();
		} else if (AlertDialogActivity.getActionItem(activity) != null) {
			ActionLauncher.launch(activity, AlertDialogActivity.getActionItem(activity), null);
		}
	}
}
