/*
 * A dialog button listener whose constructor keeps nothing and whose click does nothing, so the
 * button does no extra work here.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2736040.view.WeShopReceiverAddressAddView;

public final class ReceiverAddDialogListener implements DialogInterface.OnClickListener {
    public ReceiverAddDialogListener(WeShopReceiverAddressAddView view) {
    }

    public final void onClick(DialogInterface dialog, int which) {
    }
}
