/*
 * Launches the action stored in the cart view's cart info when the view is clicked, using the cart
 * view's activity and passing null as the last argument.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2736040.view.WeShopOrderCartView;

public final class CartActionClickListener implements View.OnClickListener
{
    private WeShopOrderCartView cartView;

    public CartActionClickListener(WeShopOrderCartView orderCartView)
    {
        this.cartView = orderCartView;
    }

    public final void onClick(View v)
    {
        ActionLauncher.launch(WeShopOrderCartView.getActivity(this.cartView), WeShopOrderCartView.getCartInfo(this.cartView).action, null);
    }
}
