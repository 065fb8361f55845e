/*
 * Wires up the receiver list screen: the add button gets a ReceiverMgtAddListener and the list
 * view gets a new ReceiverListAdapter for this view and its activity. The add listener reaches the
 * view through this task's mgtView field, so the task stays referenced by that listener.
 */
package unnamed;

import cn.zhui.client2736040.view.WeShopReceiverAddressMgtView;

public final class ReceiverMgtSetupTask implements Runnable {
    final WeShopReceiverAddressMgtView mgtView;

    public ReceiverMgtSetupTask(WeShopReceiverAddressMgtView mgtView) {
        this.mgtView = mgtView;
    }

    public final void run() {
        WeShopReceiverAddressMgtView.getAddButton(this.mgtView).setOnClickListener(new ReceiverMgtAddListener(this));
        WeShopReceiverAddressMgtView.getListView(this.mgtView).setAdapter(new ReceiverListAdapter(this.mgtView, WeShopReceiverAddressMgtView.getActivity(this.mgtView)));
    }
}
