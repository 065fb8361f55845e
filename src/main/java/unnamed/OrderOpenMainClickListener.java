/*
 * Returns to the main activity when clicked. FLAG_ACTIVITY_CLEAR_TOP removes activities above an
 * existing main instance, and FLAG_ACTIVITY_SINGLE_TOP reuses that instance instead of recreating
 * it.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2736040.main;
import cn.zhui.client2736040.view.WeShopMyOrderView;

/** 
* 跳转回去
*/
public final class OrderOpenMainClickListener implements View.OnClickListener{
    private WeShopMyOrderView orderView;
    
    public OrderOpenMainClickListener(WeShopMyOrderView orderView)
    {
        this.orderView = orderView;
    }

    public final void onClick(View v)
    {
        Intent intent = new Intent(WeShopMyOrderView.getActivity(orderView), main.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // addFlags must come after setFlags; the other order would wipe SINGLE_TOP.
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        WeShopMyOrderView.getActivity(orderView).startActivity(intent);
    }
}
