/*
 * Starts RegActivity for a result from the owner's activity with isExtends true, under request
 * code 1, the same code LoginDialogClickListener uses.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import cn.zhui.client2736040.RegActivity;

final class RegisterDialogClickListener
  implements DialogInterface.OnClickListener
{
  private AccountOptionClickListener holder;

  RegisterDialogClickListener(AccountOptionClickListener paramHolder)
  {
    this.holder = paramHolder;
  }

  @Override
  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    Intent localIntent = new Intent();
    localIntent.setClass(this.holder.owner.activity, RegActivity.class);
    localIntent.putExtra("isExtends", true);
    this.holder.owner.activity.startActivityForResult(localIntent, 1);
  }
}
