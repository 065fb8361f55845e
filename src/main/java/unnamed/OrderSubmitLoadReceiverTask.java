/*
 * Loads the user's saved receivers on a worker thread and opens the receiver-picking screen with
 * them, using the same request code 60234 that OrderSubmitReceiverResultListener checks. The
 * progress dialog shown by the select click is dismissed on success and on failure alike.
 */
package unnamed;

import android.content.Intent;

import cn.zhui.client2736040.BaseActivity;
import cn.zhui.client2736040.view.WeShopOrderSubmitView;

final class OrderSubmitLoadReceiverTask
  implements Runnable
{

    OrderSubmitLoadReceiverTask(OrderSubmitSelectClickListener listener)
    {
        outer = listener;
    }

    @Override
    public final void run()
    {
        try
        {
            ReceiverInfoResult receivers = ActionApi.getReceiverInfo(WeShopOrderSubmitView.getActivity(outer.view));
            Intent intent = new Intent(WeShopOrderSubmitView.getActivity(outer.view), BaseActivity.class);
            ActionItem actionItem = new ActionItem();
            actionItem.actionType = 210;
            intent.putExtra("ReceiverInfo", receivers);
            intent.putExtra("ActionItem", actionItem);
            WeShopOrderSubmitView.getActivity(outer.view).startActivityForResult(intent, 60234);
            WeShopOrderSubmitView.getProgressDialog(outer.view).dismiss();
            return;
        }
        catch(Exception exception)
        {
            // On failure no screen opens; only the dialog closes below.
            exception.printStackTrace();
        }
        WeShopOrderSubmitView.getProgressDialog(outer.view).dismiss();
        return;
    }

    private OrderSubmitSelectClickListener outer;
}
