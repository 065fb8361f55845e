/*
 * Handles the receiver row click: with no saved receiver it opens the add-receiver screen
 * directly, otherwise it loads saved receivers on a worker thread through
 * OrderSubmitLoadReceiverTask. Both paths use request code 60234, the code
 * OrderSubmitReceiverResultListener checks for.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2736040.BaseActivity;
import cn.zhui.client2736040.view.WeShopOrderSubmitView;

public final class OrderSubmitSelectClickListener
  implements android.view.View.OnClickListener
{

    public OrderSubmitSelectClickListener(WeShopOrderSubmitView view)
    {
        this.view = view;
    }

    @Override
    public final void onClick(View v)
    {
        // The dialog is dismissed here on the direct path and by the load task on the other.
        WeShopOrderSubmitView.getProgressDialog(view).show();
        if(!WeShopOrderSubmitView.getOrderResult(view).hasReceiver)
        {
            Intent intent = new Intent(WeShopOrderSubmitView.getActivity(view), BaseActivity.class);
            intent.putExtra("IsModify", false);
            intent.putExtra("IsFirst", true);
            ActionItem actionItem = new ActionItem();
            actionItem.actionType = 211;
            intent.putExtra("ActionItem", actionItem);
            WeShopOrderSubmitView.getActivity(view).startActivityForResult(intent, 60234);
            WeShopOrderSubmitView.getProgressDialog(view).dismiss();
            return;
        } else
        {
            (new Thread(new OrderSubmitLoadReceiverTask(this))).start();
            return;
        }
    }

    final WeShopOrderSubmitView view;
}
