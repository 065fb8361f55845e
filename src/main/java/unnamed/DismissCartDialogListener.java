/*
 * Dialog button handler for the cart view that closes the dialog on any button press; the button
 * index does not change what happens.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2736040.view.WeShopOrderCartView;

public final class DismissCartDialogListener
  implements DialogInterface.OnClickListener
{
  public DismissCartDialogListener(WeShopOrderCartView cartView)
  {
  }

  public final void onClick(DialogInterface dialog, int which)
  {
    dialog.dismiss();
  }
}
