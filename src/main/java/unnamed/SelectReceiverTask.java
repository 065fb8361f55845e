/*
 * Fetches the receiver info in the background, then starts BaseActivity with a new action of type
 * 210 and that info as an extra, under request code 60234. The progress dialog is dismissed on
 * success and on failure. A failure opens nothing and shows no message.
 */
package unnamed;

import android.content.Intent;

import cn.zhui.client2736040.BaseActivity;
import cn.zhui.client2736040.view.WeShopOrderCartView;

final class SelectReceiverTask
  implements Runnable
{
  private SelectReceiverClickListener listener;

  SelectReceiverTask(SelectReceiverClickListener listener)
  {
    this.listener = listener;
  }

  public final void run()
  {
    try
    {
      ReceiverInfoResult rst = ActionApi.getReceiverInfo(WeShopOrderCartView.getActivity(this.listener.cartView));
      Intent intent = new Intent(WeShopOrderCartView.getActivity(this.listener.cartView), BaseActivity.class);
      ActionItem actionItem = new ActionItem();
      actionItem.actionType = 210;
      intent.putExtra("ReceiverInfo", rst);
      intent.putExtra("ActionItem", actionItem);
      WeShopOrderCartView.getActivity(this.listener.cartView).startActivityForResult(intent, 60234);
      WeShopOrderCartView.getProgressDialog(this.listener.cartView).dismiss();
    }
    catch (Exception e)
    {
      e.printStackTrace();
      WeShopOrderCartView.getProgressDialog(this.listener.cartView).dismiss();
    }
  }
}
