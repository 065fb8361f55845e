/*
 * Runs on the UI thread with a freight response fetched after the receiver changed, and adjusts
 * the shown total in place instead of recomputing it. A new freight replaces the old one by taking
 * the old freight out of the total, storing the new one and adding it back; a new discount does
 * the reverse. The total text is redrawn after each change, and an unsuccessful status only shows
 * the server's message.
 */
package unnamed;

import cn.zhui.client2736040.view.WeShopOrderSubmitView;

final class OrderSubmitFreightResultTask
  implements Runnable
{

    OrderSubmitFreightResultTask(OrderSubmitFreightTask task, OrderSubmitResult response)
    {
        this.task = task;
        this.response = response;
    }

    @Override
    public final void run()
    {
        if(response.status.success)
        {
            WeShopOrderSubmitView.setOrderResult(task.outer.view, response);
            // Freight is touched only when the response lists at least one shipping option with a
            // non-empty selected value; otherwise the old freight stays in the total.
            if(response.shipping.count > 0 && response.shipping.selected != null && response.shipping.selected.value != null && !response.shipping.selected.value.equals(""))
            {
                // Example: total 110 with freight 10 and new freight 15 gives 110 − 10 = 100, then
                // 100 + 15 = 115.
                WeShopOrderSubmitView.removeFromTotal(task.outer.view, WeShopOrderSubmitView.getFreight(task.outer.view));
                WeShopOrderSubmitView.setFreight(task.outer.view, Double.parseDouble(response.shipping.selected.value));
                WeShopOrderSubmitView.applyToTotal(task.outer.view, WeShopOrderSubmitView.getFreight(task.outer.view));
                WeShopOrderSubmitView.getTotalPriceText(task.outer.view).setText((new StringBuilder()).append(WeShopOrderSubmitView.getCurrencySymbol(task.outer.view)).append(String.format("%.2f", new Object[] {
                    Double.valueOf(WeShopOrderSubmitView.getTotalPrice(task.outer.view))
                })).toString());
            }
            if(response.discount != null && response.discount.selected != null && !response.discount.selected.value.equals(""))
            {
                // The discount is subtracted, so the old one goes back into the total before the new
                // one leaves it.
                WeShopOrderSubmitView.applyToTotal(task.outer.view, WeShopOrderSubmitView.getDiscount(task.outer.view));
                WeShopOrderSubmitView.setDiscount(task.outer.view, Double.parseDouble(response.discount.selected.value));
                WeShopOrderSubmitView.removeFromTotal(task.outer.view, WeShopOrderSubmitView.getDiscount(task.outer.view));
                WeShopOrderSubmitView.getTotalPriceText(task.outer.view).setText((new StringBuilder()).append(WeShopOrderSubmitView.getCurrencySymbol(task.outer.view)).append(String.format("%.2f", new Object[] {
                    Double.valueOf(WeShopOrderSubmitView.getTotalPrice(task.outer.view))
                })).toString());
                return;
            }
        } else
        {
            // On failure no freight, discount or total changes.
            WeShopOrderSubmitView.showMessage(task.outer.view, WeShopOrderSubmitView.getActivity(task.outer.view), response.status.message);
        }
    }

    private OrderSubmitFreightTask task;
    private OrderSubmitResult response;
}
