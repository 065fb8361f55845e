/*
 * Fetches freight for the current product, spec, order quantity and receiver off the UI thread,
 * then posts the response to the view's handler for OrderSubmitFreightResultTask to apply. Any
 * exception is printed and a network-error message is posted instead.
 */
package unnamed;

import cn.zhui.client2736040.R;
import cn.zhui.client2736040.view.WeShopOrderSubmitView;

final class OrderSubmitFreightTask
  implements Runnable
{

    OrderSubmitFreightTask(OrderSubmitReceiverResultListener listener)
    {
        outer = listener;
    }

    @Override
    public final void run()
    {
        OrderSubmitResult response;
        try
        {
            // This runs on a worker thread, so the view's widgets are updated only through the
            // handler posts below.
            response = ActionApi.getOrderFreight(WeShopOrderSubmitView.getActivity(outer.view), WeShopOrderSubmitView.getOrderItem(outer.view).productId, WeShopOrderSubmitView.getOrderQuantity(outer.view), WeShopOrderSubmitView.getReceiverId(outer.view), WeShopOrderSubmitView.getOrderItem(outer.view).specId);
            WeShopOrderSubmitView.getUiHandler(outer.view).post(new OrderSubmitFreightResultTask(this, response));
            return;
        }
        catch(Exception exception)
        {
            // On failure freight and total keep their old values, and the network error is shown.
            exception.printStackTrace();
            WeShopOrderSubmitView.getUiHandler(outer.view).post(() -> WeShopOrderSubmitView.showMessage(outer.view, WeShopOrderSubmitView.getActivity(outer.view), WeShopOrderSubmitView.getActivity(outer.view).getString(R.string.common_network_error)));
        }
        return;
    }

    /**
     * The receiver listener that started this task, read for its view.
     */
    final OrderSubmitReceiverResultListener outer;
}
