/*
 * Starts the add-receiver screen from the list: BaseActivity for a result with request 60234,
 * IsModify and IsFirst both false, and an ActionItem of type 211. A successful add returns result
 * 10003, which ReceiverMgtResultHandler turns into a list reload. The progress dialog is shown and
 * dismissed around the start.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2736040.BaseActivity;
import cn.zhui.client2736040.view.WeShopReceiverAddressMgtView;

final class ReceiverMgtAddListener implements View.OnClickListener {
    private ReceiverMgtSetupTask setup;

    ReceiverMgtAddListener(ReceiverMgtSetupTask setupTask) {
        this.setup = setupTask;
    }

    public final void onClick(View v) {
        WeShopReceiverAddressMgtView.getProgressDialog(this.setup.mgtView).show();
        Intent intent = new Intent(WeShopReceiverAddressMgtView.getActivity(this.setup.mgtView), BaseActivity.class);
        ActionItem actionItem = new ActionItem();
        actionItem.actionType = 211;
        intent.putExtra("IsModify", false);
        intent.putExtra("IsFirst", false);
        intent.putExtra("ActionItem", actionItem);
        WeShopReceiverAddressMgtView.getActivity(this.setup.mgtView).startActivityForResult(intent, 60234);
        WeShopReceiverAddressMgtView.getProgressDialog(this.setup.mgtView).dismiss();
    }
}
