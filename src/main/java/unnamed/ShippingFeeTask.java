/*
 * Requests shipping fees on its own thread for the cart id, the chosen receiver's city and the
 * view's receiver id, plus the common parameters. It parses the JSON into a ShippingFeeResult and
 * posts a ShippingFeeApplyTask to the cart view's handler, which makes the UI changes.
 */
package unnamed;

import cn.zhui.client2736040.BaseActivity;
import cn.zhui.client2736040.R;
import cn.zhui.client2736040.view.WeShopOrderCartView;

final class ShippingFeeTask
  implements Runnable
{
  private ReceiverInfo receiverInfo;
  final ReceiverResultListener listener;

  ShippingFeeTask(ReceiverResultListener listener, ReceiverInfo receiverInfo)
  {
    this.listener = listener;
    this.receiverInfo = receiverInfo;
  }

  public final void run()
  {
    try
    {
      BaseActivity activity = WeShopOrderCartView.getActivity(this.listener.cartView);
      String cartId = WeShopOrderCartView.getCartId(this.listener.cartView);
      int cityId = this.receiverInfo.cityId;
      // ReceiverResultListener stores info.id in the view before starting this thread, so the id
      // and the city come from the same address unless another pick follows.
      long receiverId = WeShopOrderCartView.getReceiverId(this.listener.cartView);
      String requestUrl = AppConfig.getServerUrl(activity, "") + "/weshop/order/WsOrderCartYunfeiCalculator." + AppConfig.pageExtension + "?&cartId=" + cartId + "&cityId=" + cityId + "&receiverId=" + receiverId + AppConfig.getCommonParams(activity);
      String jsonString = HttpUtil.request(activity, requestUrl, 0, true, false);
      ShippingFeeResult rst = new ShippingFeeResult(jsonString);
      WeShopOrderCartView.getHandler(this.listener.cartView).post(new ShippingFeeApplyTask(this, rst));
    }
    catch (Exception e)
    {
      // Fee rows and the total keep their previous values, and the network error is shown.
      e.printStackTrace();
      WeShopOrderCartView.getHandler(this.listener.cartView).post(() -> WeShopOrderCartView.showMessage(this.listener.cartView, WeShopOrderCartView.getActivity(this.listener.cartView), WeShopOrderCartView.getActivity(this.listener.cartView).getString(R.string.common_network_error)));
    }
  }
}
