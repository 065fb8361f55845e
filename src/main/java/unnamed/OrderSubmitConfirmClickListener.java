/*
 * Handles the quantity dialog's confirm button: it closes the dialog and, only when the quantity
 * changed and a receiver is chosen, starts a background order request.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2736040.view.WeShopOrderSubmitView;

final class OrderSubmitConfirmClickListener
  implements android.view.View.OnClickListener
{

    OrderSubmitConfirmClickListener(OrderSubmitHolder holder)
    {
        outer = holder;
    }

    @Override
    public final void onClick(View view)
    {
        WeShopOrderSubmitView.getQuantityDialog(outer.view).dismiss();
        // A receiver id of zero or below counts as no receiver chosen yet.
        if(WeShopOrderSubmitView.isQuantityChanged(outer.view) && WeShopOrderSubmitView.getReceiverId(outer.view) != 0L && WeShopOrderSubmitView.getReceiverId(outer.view) > 0L)
        {
            (new Thread(new OrderSubmitRequestTask(this))).start();
        }
    }

    final OrderSubmitHolder outer;
}
