/*
 * Applies a shipping-fee result to the cart. On success, each cart group's first row is a
 * ShippingFeeRow, matched to result items by group id. Codes -1 and 0 give the row the default
 * title with the message as its fee text. Code 1 uses the message as the title and the fee's text
 * as the fee. Other codes leave the row as it is. The adapter is then refreshed and the order
 * total rebuilt and displayed. An unsuccessful result only shows its status message.
 */
package unnamed;

import cn.zhui.client2736040.view.WeShopOrderCartView;
import cn.zhui.client2736040.R;

import java.util.ArrayList;

final class ShippingFeeApplyTask
  implements Runnable
{
  private ShippingFeeResult shippingResult;
  private ShippingFeeTask shippingTask;

  ShippingFeeApplyTask(ShippingFeeTask shippingTask, ShippingFeeResult shippingResult)
  {
    this.shippingTask = shippingTask;
    this.shippingResult = shippingResult;
  }

  public final void run()
  {
    if (this.shippingResult.status.success)
    {
      // Element 0 of each cart group list must be a ShippingFeeRow, or the cast fails.
      for (int i = 0; i < this.shippingTask.listener.cartView.cartGroups.size(); i++)
      {
        ShippingFeeRow feeRow = (ShippingFeeRow)((ArrayList)this.shippingTask.listener.cartView.cartGroups.get(i)).get(0);
        // Every result item with the same group id is applied in turn, so a later match overwrites
        // an earlier one.
        for (int j = 0; j < this.shippingResult.items.size(); j++)
          if (feeRow.groupId == ((ShippingFeeItem)this.shippingResult.items.get(j)).groupId)
            switch (((ShippingFeeItem)this.shippingResult.items.get(j)).detail.code)
            {
            case -1:
            case 0:
              feeRow.title = WeShopOrderCartView.getActivity(this.shippingTask.listener.cartView).getResources().getString(R.string.shipping_fee_title);
              feeRow.fee = ((ShippingFeeItem)this.shippingResult.items.get(j)).detail.message;
              break;
            case 1:
              feeRow.title = ((ShippingFeeItem)this.shippingResult.items.get(j)).detail.message;
              feeRow.fee = ((ShippingFeeItem)this.shippingResult.items.get(j)).detail.fee.getText();
              break;
            }
      }
      this.shippingTask.listener.groupAdapter.notifyDataSetChanged();
      // The total restarts from the goods total before fees are added, so repeated results never
      // stack fees.
      WeShopOrderCartView.setOrderTotal(this.shippingTask.listener.cartView, WeShopOrderCartView.getGoodsTotal(this.shippingTask.listener.cartView));
      for (int k = 0; k < this.shippingResult.items.size(); k++)
      {
        ShippingFeeDetail shippingFeeDetail = ((ShippingFeeItem)this.shippingResult.items.get(k)).detail;
        // Only positive codes with a non-empty amount add to the total. Goods 100 with fees "8"
        // and "12.5" give 120.50.
        if ((shippingFeeDetail.code > 0) && (shippingFeeDetail.fee != null) && (shippingFeeDetail.fee.amount != null) && (!shippingFeeDetail.fee.amount.equals("")))
          WeShopOrderCartView.addToOrderTotal(this.shippingTask.listener.cartView, Double.parseDouble(shippingFeeDetail.fee.amount));
      }
      // The label is followed by the total with exactly two decimals.
      WeShopOrderCartView.getTotalView(this.shippingTask.listener.cartView).setText(WeShopOrderCartView.getTotalLabel(this.shippingTask.listener.cartView) + String.format("%.2f", Double.valueOf(WeShopOrderCartView.getOrderTotal(this.shippingTask.listener.cartView))));
    }
    else
    {
      WeShopOrderCartView.showMessage(this.shippingTask.listener.cartView, WeShopOrderCartView.getActivity(this.shippingTask.listener.cartView), this.shippingResult.status.message);
    }
  }
}
