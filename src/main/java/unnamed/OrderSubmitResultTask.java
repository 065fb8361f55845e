/*
 * Applies the quote fetched after a quantity change on the UI thread. On success it stores the
 * response and resets freight and discount from it, using 0 when the response has no usable value;
 * if the quantity is flagged as changed it then recomputes the total from scratch, clears the flag
 * and writes the new quantity into the order item and its text. An unsuccessful status only shows
 * the server's message.
 */
package unnamed;

import cn.zhui.client2736040.view.WeShopOrderSubmitView;

final class OrderSubmitResultTask
  implements Runnable
{

    OrderSubmitResultTask(OrderSubmitRequestTask task, OrderSubmitResult response)
    {
        this.task = task;
        this.response = response;
    }

    @Override
    public final void run()
    {
        if(response.status.success)
        {
            WeShopOrderSubmitView.setOrderResult(task.outer.outer.view, response);
            // Unlike OrderSubmitFreightResultTask, freight is overwritten rather than adjusted,
            // since the total is rebuilt below when the quantity changed.
            if(response.shipping.count > 0 && response.shipping.selected != null && response.shipping.selected.value != null && !response.shipping.selected.value.equals(""))
                WeShopOrderSubmitView.setFreight(task.outer.outer.view, Double.parseDouble(response.shipping.selected.value));
            else
                WeShopOrderSubmitView.setFreight(task.outer.outer.view, 0.0D);
            if(response.discount != null && response.discount.selected != null && !response.discount.selected.value.equals(""))
                WeShopOrderSubmitView.setDiscount(task.outer.outer.view, Double.parseDouble(response.discount.selected.value));
            else
                WeShopOrderSubmitView.setDiscount(task.outer.outer.view, 0.0D);
            if(WeShopOrderSubmitView.isQuantityChanged(task.outer.outer.view))
            {
                WeShopOrderSubmitView.setQuantityChanged(task.outer.outer.view, false);
                // Total = unit price × quantity − discount + freight; e.g. price 12.50, quantity
                // 3, discount 5 and freight 8 give 37.50 − 5 + 8 = 40.50, shown as the currency
                // symbol followed by 40.50.
                WeShopOrderSubmitView.setTotalPrice(task.outer.outer.view, (Double.parseDouble(WeShopOrderSubmitView.getOrderItem(task.outer.outer.view).price.value) * WeShopOrderSubmitView.getQuantity(task.outer.outer.view) - WeShopOrderSubmitView.getDiscount(task.outer.outer.view)) + WeShopOrderSubmitView.getFreight(task.outer.outer.view));
                WeShopOrderSubmitView.getTotalPriceText(task.outer.outer.view).setText((new StringBuilder()).append(WeShopOrderSubmitView.getCurrencySymbol(task.outer.outer.view)).append(String.format("%.2f", new Object[] {
                    Double.valueOf(WeShopOrderSubmitView.getTotalPrice(task.outer.outer.view))
                })).toString());
                WeShopOrderSubmitView.getOrderItem(task.outer.outer.view).quantity = WeShopOrderSubmitView.getQuantity(task.outer.outer.view);
                WeShopOrderSubmitView.getQuantityText(task.outer.outer.view).setText((new StringBuilder()).append("").append(WeShopOrderSubmitView.getQuantity(task.outer.outer.view)).toString());
                return;
            }
        } else
        {
            WeShopOrderSubmitView.showMessage(task.outer.outer.view, WeShopOrderSubmitView.getActivity(task.outer.outer.view), response.status.message);
        }
    }

    private OrderSubmitRequestTask task;
    private OrderSubmitResult response;
}
