package unnamed;

import cn.zhui.client2736040.view.WeShopOrderSubmitView;

/**
 * Refetches freight after a region change, using getOrderQuantity where OrderSubmitRequestTask
 * uses getQuantity.
 */
final class OrderSubmitFreightTask
  implements Runnable
{

    OrderSubmitFreightTask(OrderSubmitReceiverResultListener ordersubmitreciverresultinnerclass)
    {
        outer = ordersubmitreciverresultinnerclass;
    }

    @Override
    public final void run()
    {
        OrderSubmitResult ordersubmitresult;
        try
        {
            ordersubmitresult = ActionApi.getOrderFreight(WeShopOrderSubmitView.getActivity(outer.view), WeShopOrderSubmitView.getOrderItem(outer.view).productId, WeShopOrderSubmitView.getOrderQuantity(outer.view), WeShopOrderSubmitView.getReceiverId(outer.view), WeShopOrderSubmitView.getOrderItem(outer.view).specId);
            WeShopOrderSubmitView.getUiHandler(outer.view).post(new OrderSubmitFreightResultTask(this, ordersubmitresult));
            return;
        }
        catch(Exception exception)
        {
            // On failure nothing is posted; freight and total keep their old values.
            exception.printStackTrace();
        }
        return;
    }

    final OrderSubmitReceiverResultListener outer;
}
