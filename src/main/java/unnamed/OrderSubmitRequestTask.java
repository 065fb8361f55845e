/*
 * Re-requests the order quote with the newly confirmed quantity on a worker thread and posts the
 * response to the UI handler for OrderSubmitResultTask. It differs from OrderSubmitFreightTask in
 * reading getQuantity rather than getOrderQuantity.
 */
package unnamed;

import cn.zhui.client2736040.view.WeShopOrderSubmitView;

final class OrderSubmitRequestTask
  implements Runnable
{

    OrderSubmitRequestTask(OrderSubmitConfirmClickListener listener)
    {
        outer = listener;
    }

    @Override
    public final void run()
    {
        OrderSubmitResult response;
        try
        {
            response = ActionApi.getOrderFreight(WeShopOrderSubmitView.getActivity(outer.outer.view), WeShopOrderSubmitView.getOrderItem(outer.outer.view).productId, WeShopOrderSubmitView.getQuantity(outer.outer.view), WeShopOrderSubmitView.getReceiverId(outer.outer.view), WeShopOrderSubmitView.getOrderItem(outer.outer.view).specId);
            WeShopOrderSubmitView.getUiHandler(outer.outer.view).post(new OrderSubmitResultTask(this, response));
            return;
        }
        catch(Exception exception)
        {
            // A failure is only printed: no message appears and the quantity stays marked as
            // changed.
            exception.printStackTrace();
        }
        return;
    }

    final OrderSubmitConfirmClickListener outer;
}
