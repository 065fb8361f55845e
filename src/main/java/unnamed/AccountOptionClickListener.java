/*
 * Decides, on each click, which account dialog to show from the "login" preferences. An empty or
 * missing loginstr opens the login/register prompt; otherwise the stored username appears under
 * the manage-account title. The preferences are read fresh each time, so a change made elsewhere
 * shows on the next click.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.view.View;

import cn.zhui.client2736040.R;

/**
 * Option row type 5, the account: with a stored login it offers to manage the account, otherwise
 * to log in or register.
 */
final class AccountOptionClickListener implements View.OnClickListener
{
  final OptionListAdapter owner;

  AccountOptionClickListener(OptionListAdapter paramOptionListAdapter)
  {
    this.owner = paramOptionListAdapter;
  }

  public final void onClick(View v)
  {
    // Mode 0 is Context.MODE_PRIVATE.
    SharedPreferences prefs = this.owner.activity.getSharedPreferences("login", 0);
    // A missing key defaults to "", so an absent login and an empty one both lead to the login
    // prompt.
    if (prefs.getString("loginstr", "").equals(""))
      new AlertDialog.Builder(this.owner.activity).setIcon(R.drawable.icon).setTitle(R.string.common_alert).setMessage(R.string.login_or_reg).setPositiveButton(R.string.common_login, new LoginDialogClickListener(this)).setNeutralButton(R.string.common_register, new RegisterDialogClickListener(this)).setNegativeButton(R.string.common_cancel, null).show();
    else
      new AlertDialog.Builder(this.owner.activity).setIcon(R.drawable.icon).setTitle(R.string.manage_account_title).setMessage(prefs.getString("username", "")).setPositiveButton(R.string.common_ok, new ManageAccountClickListener(this)).setNegativeButton(R.string.common_cancel, null).show();
  }
}
