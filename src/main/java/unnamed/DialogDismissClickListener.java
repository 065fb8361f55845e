/*
 * Dialog button handler that only dismisses its dialog; the view passed to the constructor is not
 * kept.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2736040.view.WeShopLogisticView;

public final class DialogDismissClickListener implements DialogInterface.OnClickListener {

	public DialogDismissClickListener(WeShopLogisticView view) {
		
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
