/*
 * Dialog button handler for the order view that closes the dialog on any button press; the button
 * index does not change what happens.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2736040.view.WeShopMyOrderView;

public final class DismissOrderDialogListener
	implements DialogInterface.OnClickListener
{
	public DismissOrderDialogListener(WeShopMyOrderView orderView)
	{
	}

	public final void onClick(DialogInterface dialog, int which)
	{
		dialog.dismiss();
	}
}
