/*
 * Starts LoginActivity for a result with request code 1 and isExtends set to true, launched from
 * the activity reached through the holding account-option listener's owner.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import cn.zhui.client2736040.LoginActivity;

final class LoginDialogClickListener
  implements DialogInterface.OnClickListener
{
  private AccountOptionClickListener holder;

  LoginDialogClickListener(AccountOptionClickListener paramHolder)
  {
    this.holder = paramHolder;
  }

  @Override
  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    Intent localIntent = new Intent();
    localIntent.setClass(this.holder.owner.activity, LoginActivity.class);
    localIntent.putExtra("isExtends", true);
    this.holder.owner.activity.startActivityForResult(localIntent, 1);
  }
}
