package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2736040.view.WeShopUserInfoView;

/**
 * Only closes the dialog. The view argument is accepted but not stored.
 */
public final class DismissClickListener implements DialogInterface.OnClickListener {

	public DismissClickListener(WeShopUserInfoView view) {
		
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
	
}
