/*
 * Opens the edit screen for one row of the receiver list. It starts BaseActivity for a result with
 * request 60234, passing the row's ReceiverInfo and an ActionItem of type 200004. The item is read
 * by position from the view's current list at click time, so the position must still be valid
 * then. The progress dialog is shown and dismissed around the start.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2736040.BaseActivity;
import cn.zhui.client2736040.view.WeShopReceiverAddressMgtView;

import java.io.Serializable;

final class ReceiverItemEditListener implements View.OnClickListener {
    private ReceiverListAdapter adapter;
    private int position;

    ReceiverItemEditListener(ReceiverListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    public final void onClick(View v) {
        WeShopReceiverAddressMgtView.getProgressDialog(this.adapter.mgtView).show();
        Intent intent = new Intent(this.adapter.activity, BaseActivity.class);
        intent.putExtra("ReceiverInfo", (Serializable) WeShopReceiverAddressMgtView.getReceiverList(this.adapter.mgtView).items.get(this.position));
        ActionItem actionItem = new ActionItem();
        actionItem.actionType = 200004;
        intent.putExtra("ActionItem", actionItem);
        this.adapter.activity.startActivityForResult(intent, 60234);
        WeShopReceiverAddressMgtView.getProgressDialog(this.adapter.mgtView).dismiss();
    }
}
