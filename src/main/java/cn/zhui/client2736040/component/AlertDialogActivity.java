/*
 * Shows an alert with the intent's message and one OK button. The click and key listeners get this
 * activity and read the intent's extras through the static getters.
 */
package cn.zhui.client2736040.component;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;

import cn.zhui.client2736040.R;

import unnamed.ActionItem;
import unnamed.AlertDialogClickListener;
import unnamed.AlertDialogKeyListener;

/**
 * Asks to confirm "Message" before running the "ActionItem", or the local action "ActionType"
 * ("IsLocal"); back closes it.
 */
public class AlertDialogActivity extends Activity
{
  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    // With setCancelable(false), back or an outside tap does not dismiss the dialog by itself;
    // keys go to the key listener instead.
    new AlertDialog.Builder(this).setIcon(R.drawable.icon).setTitle(R.string.common_alert).setMessage(getIntent().getStringExtra("Message")).setPositiveButton(R.string.common_ok, new AlertDialogClickListener(this)).setOnKeyListener(new AlertDialogKeyListener(this)).setCancelable(false).show();
  }

  public static boolean isLocalAction(AlertDialogActivity activity)
  {
    // False when the extra is missing.
    return activity.getIntent().getBooleanExtra("IsLocal", false);
  }

  public static int getActionType(AlertDialogActivity activity)
  {
    // Zero when the extra is missing.
    return activity.getIntent().getIntExtra("ActionType", 0);
  }

  public static ActionItem getActionItem(AlertDialogActivity activity)
  {
    // Null when the extra is missing.
    return (ActionItem)activity.getIntent().getSerializableExtra("ActionItem");
  }
}
