/*
 * Opens the edit screen for the shown receiver. It starts BaseActivity for a result with request
 * 60234, passing IsModify true, the current ReceiverInfo and an ActionItem of type 213. The answer
 * comes back to ReceiverDetailResultHandler, which on result 10001 shows the edited fields. The
 * progress dialog is shown and dismissed within this click, around the start call.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2736040.BaseActivity;
import cn.zhui.client2736040.view.WeShopReceiverAddressDetailView;

public final class ReceiverDetailEditListener implements View.OnClickListener {
    private WeShopReceiverAddressDetailView detailView;

    public ReceiverDetailEditListener(WeShopReceiverAddressDetailView detailView) {
        this.detailView = detailView;
    }

    public final void onClick(View v) {
        WeShopReceiverAddressDetailView.getProgressDialog(this.detailView).show();
        Intent intent = new Intent(WeShopReceiverAddressDetailView.getActivity(this.detailView), BaseActivity.class);
        intent.putExtra("IsModify", true);
        intent.putExtra("ReceiverInfo", WeShopReceiverAddressDetailView.getReceiverInfo(this.detailView));
        ActionItem actionItem = new ActionItem();
        actionItem.actionType = 213;
        intent.putExtra("ActionItem", actionItem);
        WeShopReceiverAddressDetailView.getActivity(this.detailView).startActivityForResult(intent, 60234);
        WeShopReceiverAddressDetailView.getProgressDialog(this.detailView).dismiss();
    }
}
