package unnamed;

import android.content.Context;
import android.content.Intent;

import cn.zhui.client2736040.BaseActivity;
import cn.zhui.client2736040.view.WeShopOrderSubmitView;

/**
 * Loads receiver info in the background, then opens BaseActivity with action type 210 and that
 * info under request code 60234.
 */
final class OrderSubmitLoadReceiverTask
  implements Runnable
{

    OrderSubmitLoadReceiverTask(OrderSubmitSelectClickListener ordersubmitselectclickinnerclass)
    {
        outer = ordersubmitselectclickinnerclass;
    }

    @Override
    public final void run()
    {
        try
        {
            ReceiverInfoResult receiverinforesult = ActionApi.getReceiverInfo((Context)WeShopOrderSubmitView.getActivity(outer.view));
            Intent intent = new Intent(WeShopOrderSubmitView.getActivity(outer.view), BaseActivity.class);
            ActionItem actionitem = new ActionItem();
            actionitem.actionType = 210;
            intent.putExtra("ReceiverInfo", receiverinforesult);
            intent.putExtra("ActionItem", actionitem);
            // The screen opens only after the info loaded; the dialog is dismissed either way.
            WeShopOrderSubmitView.getActivity(outer.view).startActivityForResult(intent, 60234);
            WeShopOrderSubmitView.getProgressDialog(outer.view).dismiss();
            return;
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
        }
        // On failure no screen opens, but the progress dialog still closes.
        WeShopOrderSubmitView.getProgressDialog(outer.view).dismiss();
        return;
    }

    private OrderSubmitSelectClickListener outer;
}
