/*
 * Picks a row of the receiver list. The row's ReceiverInfo, read by position from the view's
 * current list at click time, goes back to the caller under ReceiverInfo with result 10002, and
 * the activity finishes. The progress dialog is shown and dismissed within the click.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2736040.view.WeShopReceiverAddressMgtView;

import java.io.Serializable;

final class ReceiverItemSelectListener implements View.OnClickListener {
    private ReceiverListAdapter adapter;
    private int position;

    ReceiverItemSelectListener(ReceiverListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    public final void onClick(View v) {
        WeShopReceiverAddressMgtView.getProgressDialog(this.adapter.mgtView).show();
        Intent intent = new Intent();
        intent.putExtra("ReceiverInfo", (Serializable) WeShopReceiverAddressMgtView.getReceiverList(this.adapter.mgtView).items.get(this.position));
        this.adapter.activity.setResult(10002, intent);
        this.adapter.activity.finish();
        WeShopReceiverAddressMgtView.getProgressDialog(this.adapter.mgtView).dismiss();
    }
}
