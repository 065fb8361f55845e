/*
 * Handles the quantity dialog's cancel button by closing the dialog; the typed quantity and its
 * changed flag stay as they are.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2736040.view.WeShopOrderSubmitView;

final class OrderSubmitDismissClickListener
  implements android.view.View.OnClickListener
{

    OrderSubmitDismissClickListener(OrderSubmitHolder holder)
    {
        outer = holder;
    }

    @Override
    public final void onClick(View view)
    {
        WeShopOrderSubmitView.getQuantityDialog(outer.view).dismiss();
    }

    private OrderSubmitHolder outer;
}
