/*
 * Keeps the view's quantity in step with a range input; the changed flag it sets is cleared only
 * after a later order request succeeds.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client2736040.view.WeShopOrderSubmitView;
import cn.zhui.client2736040.R;

/**
 * Stores the typed quantity and flags it as changed for the confirm button.
 */
final class OrderSubmitQuantityListener implements RangeValueListener
{

    OrderSubmitQuantityListener(OrderSubmitHolder holder)
    {
        outer = holder;
    }

    @Override
    public final void onValueChanged(int quantity)
    {
        // Only a different value sets the flag, and nothing here clears it.
        if(quantity != WeShopOrderSubmitView.getQuantity(outer.view))
        {
            WeShopOrderSubmitView.setQuantityChanged(outer.view, true);
        }
        WeShopOrderSubmitView.setQuantity(outer.view, quantity);
        // A quantity above stock is still stored; the toast only warns.
        if(quantity > WeShopOrderSubmitView.getOrderItem(outer.view).stock)
        {
            Toast.makeText(WeShopOrderSubmitView.getActivity(outer.view), WeShopOrderSubmitView.getActivity(outer.view).getString(R.string.quantity_over_stock), Toast.LENGTH_SHORT).show();
        }
    }

    private OrderSubmitHolder outer;
}
