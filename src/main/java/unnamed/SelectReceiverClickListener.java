/*
 * Opens the address screen from the cart, showing the progress dialog first. With no receiver yet,
 * it starts BaseActivity at once with a new action of type 211 and the IsFirst flag, then
 * dismisses the dialog. Otherwise SelectReceiverTask fetches the receiver info on a new thread and
 * dismisses the dialog itself. Request code 60234 matches what ReceiverResultListener checks.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2736040.BaseActivity;
import cn.zhui.client2736040.view.WeShopOrderCartView;

public final class SelectReceiverClickListener
  implements View.OnClickListener
{
  final WeShopOrderCartView cartView;

  public SelectReceiverClickListener(WeShopOrderCartView cartView)
  {
    this.cartView = cartView;
  }

  public final void onClick(View v)
  {
    WeShopOrderCartView.getProgressDialog(this.cartView).show();
    if (!WeShopOrderCartView.getCartInfo(this.cartView).hasReceiver)
    {
      Intent intent = new Intent(WeShopOrderCartView.getActivity(this.cartView), BaseActivity.class);
      intent.putExtra("IsModify", false);
      intent.putExtra("IsFirst", true);
      ActionItem actionItem = new ActionItem();
      actionItem.actionType = 211;
      intent.putExtra("ActionItem", actionItem);
      WeShopOrderCartView.getActivity(this.cartView).startActivityForResult(intent, 60234);
      WeShopOrderCartView.getProgressDialog(this.cartView).dismiss();
    }
    else
    {
      new Thread(new SelectReceiverTask(this)).start();
    }
  }
}
