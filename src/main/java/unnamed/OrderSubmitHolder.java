package unnamed;

import android.view.View;

import cn.zhui.client2736040.component.MyRange;
import cn.zhui.client2736040.view.WeShopOrderSubmitView;

/**
 * Holds the buy-now view for the quantity dialog and gives the dialog's range, confirm and cancel
 * their listeners.
 */
public final class OrderSubmitHolder
{
  final WeShopOrderSubmitView view;

  public OrderSubmitHolder(WeShopOrderSubmitView view, MyRange range, View confirm, View cancel)
  {
    this.view = view;
    range.setListener(new OrderSubmitQuantityListener(this));
    confirm.setOnClickListener(new OrderSubmitConfirmClickListener(this));
    cancel.setOnClickListener(new OrderSubmitDismissClickListener(this));
  }
}
