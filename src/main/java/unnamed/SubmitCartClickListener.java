package unnamed;

import android.view.View;

import cn.zhui.client2736040.view.WeShopOrderCartView;

/**
 * Submits the cart only when a receiver is chosen. Otherwise it asks for a shipping address.
 */
public final class SubmitCartClickListener
  implements View.OnClickListener
{
  final WeShopOrderCartView cartView;

  public SubmitCartClickListener(WeShopOrderCartView cartView)
  {
    this.cartView = cartView;
  }

  public final void onClick(View v)
  {
    if (WeShopOrderCartView.getReceiverId(cartView) != 0)
    {
    // The progress dialog shown here is dismissed by SubmitOrderTask on both success and
    // exception.
    WeShopOrderCartView.getProgressDialog(cartView).show();
    WeShopOrderCartView.getHandler(cartView).post(new SubmitOrderStarter(this));
    }
  else
    WeShopOrderCartView.showMessage(cartView, WeShopOrderCartView.getActivity(cartView), "请填写收货地址！");
  }
}
