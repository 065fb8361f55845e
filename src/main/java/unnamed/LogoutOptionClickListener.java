/*
 * Builds the confirm dialog with the adapter's activity as context. OK hands this listener to
 * LogoutConfirmListener, while Cancel has a null listener and only closes the dialog.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.zhui.client2736040.R;

/** Option row type 7: asks to confirm the log out. */
final class LogoutOptionClickListener implements View.OnClickListener
{
  final OptionListAdapter owner;

  LogoutOptionClickListener(OptionListAdapter paramOptionListAdapter)
  {
    this.owner = paramOptionListAdapter;
  }

  public final void onClick(View v)
  {
    new AlertDialog.Builder(this.owner.activity).setIcon(R.drawable.icon).setTitle(R.string.common_alert).setMessage(R.string.login_confirm_logout).setPositiveButton(R.string.common_ok, new LogoutConfirmListener(this)).setNegativeButton(R.string.common_cancel, null).show();
  }
}
