/*
 * Submits the cart order. It appends the seller notes, builds the submit URL from the cart id,
 * token, pay SDK value, receiver id and order identity, then parses the JSON reply. On success it
 * sets result 10009 on the cart's activity. It then opens the pay screen with the TIDs if payment
 * is needed, or otherwise BaseActivity with action type 200003 and buyok, both under request code
 * 60234. A rejected status posts SubmitOrderFailureTask; an exception falls to the catch below.
 */
package unnamed;

import android.content.Intent;

import cn.zhui.client2736040.BaseActivity;
import cn.zhui.client2736040.R;
import cn.zhui.client2736040.WeShopPayActivity;
import cn.zhui.client2736040.view.WeShopOrderCartView;

import java.net.URLEncoder;

final class SubmitOrderTask
  implements Runnable
{
  SubmitOrderTask(SubmitOrderStarter starter)
  {
    this.starter = starter;
  }

  public final void run()
  {
    // Seller notes with empty text are skipped. Each other note adds "&sellerComment_" plus the
    // seller id and the URL-encoded text, so seller 12 with "a b" adds "&sellerComment_12=a+b".
    try
    {
      // 把每个卖家的留言拼接到提交参数中
      for (int i = 0; i < this.starter.listener.cartView.sellerComments.size(); i++)
        if (!((OrderComment)this.starter.listener.cartView.sellerComments.get(i)).text.equals(""))
          WeShopOrderCartView.appendSellerComment(this.starter.listener.cartView, "&sellerComment_" + ((OrderComment)this.starter.listener.cartView.sellerComments.get(i)).sellerId + "=" + URLEncoder.encode(((OrderComment)this.starter.listener.cartView.sellerComments.get(i)).text));

      BaseActivity baseActivity = WeShopOrderCartView.getActivity(this.starter.listener.cartView);
      // Read before setCartId below, so this request uses the current value while later reads get
      // the cart info's id.
      String cartID = WeShopOrderCartView.getCartId(this.starter.listener.cartView);
      // The notes go into this request only: the cart id goes back to the loaded cart's.
      WeShopOrderCartView.setCartId(this.starter.listener.cartView, WeShopOrderCartView.getCartInfo(this.starter.listener.cartView).cartId);
      String token = WeShopOrderCartView.getTokenParam(this.starter.listener.cartView);
      String paySdk = WeShopOrderCartView.getPaySdkParam(this.starter.listener.cartView);
      long receiverID = WeShopOrderCartView.getReceiverId(this.starter.listener.cartView);
      String orderIdentity = WeShopOrderCartView.getCartInfo(this.starter.listener.cartView).orderIdentity;
      // The token and pay SDK values are URL-encoded, each under its own parameter.
      String orderSubmitURL = AppConfig.getServerUrl(baseActivity, "") + "/weshop/order/WsOrderCartSubmit." + AppConfig.pageExtension + "?CartID=" + cartID + "&Token=" + URLEncoder.encode(token) + "&PaySdk=" + URLEncoder.encode(paySdk) + "&ReceiverId=" + receiverID + "&OrderIdentity=" + orderIdentity + AppConfig.getCommonParams(baseActivity);
      String orderSubmitResultJSON = HttpUtil.request(baseActivity, orderSubmitURL, 0, true, false);
      SubmitOrderResult rst = new SubmitOrderResult(orderSubmitResultJSON);
      // The dialog is dismissed as soon as the reply is parsed, before either branch runs.
      WeShopOrderCartView.getProgressDialog(this.starter.listener.cartView).dismiss();
      if (rst.status.success)
      {
        Intent intent = new Intent();
        // The result is set before the next screen opens, so the cart's activity already holds
        // 10009 whenever it finishes.
        WeShopOrderCartView.getActivity(this.starter.listener.cartView).setResult(10009, intent);
        if (rst.needPay)
        {
          Intent next = new Intent(WeShopOrderCartView.getActivity(this.starter.listener.cartView), WeShopPayActivity.class);
          next.putExtra("TIDs", rst.tids);
          WeShopOrderCartView.getActivity(this.starter.listener.cartView).startActivityForResult(next, 60234);
        }
        else
        {
          Intent next = new Intent(WeShopOrderCartView.getActivity(this.starter.listener.cartView), BaseActivity.class);
          ActionItem actionItem = new ActionItem();
          actionItem.actionType = 200003;
          next.putExtra("buyok", true);
          next.putExtra("ActionItem", actionItem);
          WeShopOrderCartView.getActivity(this.starter.listener.cartView).startActivityForResult(next, 60234);
        }
      }
      else
      {
        WeShopOrderCartView.getHandler(this.starter.listener.cartView).post(new SubmitOrderFailureTask(this, rst));
      }
    }
    catch (Exception e)
    {
      // An exception dismisses the dialog and shows the network error.
      WeShopOrderCartView.getProgressDialog(this.starter.listener.cartView).dismiss();
      e.printStackTrace();
      WeShopOrderCartView.getHandler(this.starter.listener.cartView).post(() -> WeShopOrderCartView.showMessage(this.starter.listener.cartView, WeShopOrderCartView.getActivity(this.starter.listener.cartView), WeShopOrderCartView.getActivity(this.starter.listener.cartView).getString(R.string.common_network_error)));
    }
  }

  final SubmitOrderStarter starter;
}
