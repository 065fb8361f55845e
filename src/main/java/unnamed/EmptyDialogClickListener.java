/*
 * Dialog button handler whose click does nothing; the view given to the constructor is not stored.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2736040.view.WeShopLoginView;

public final class EmptyDialogClickListener implements DialogInterface.OnClickListener
{
	public EmptyDialogClickListener(WeShopLoginView view) {
		super();
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {

	}
}
