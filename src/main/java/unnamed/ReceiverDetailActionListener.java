/*
 * On a click, shows the detail view's progress dialog and runs ReceiverDetailActionTask on a new
 * thread, which makes this receiver the default and dismisses the dialog when it is done.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2736040.view.WeShopReceiverAddressDetailView;

public final class ReceiverDetailActionListener implements View.OnClickListener {
    final WeShopReceiverAddressDetailView detailView;

    public ReceiverDetailActionListener(WeShopReceiverAddressDetailView detailView) {
        this.detailView = detailView;
    }

    public final void onClick(View v) {
        WeShopReceiverAddressDetailView.getProgressDialog(this.detailView).show();
        new Thread(new ReceiverDetailActionTask(this)).start();
    }
}
