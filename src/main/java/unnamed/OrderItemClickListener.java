package unnamed;

import android.view.View;

/**
 * A tap on an order row shows that order.
 */
final class OrderItemClickListener implements View.OnClickListener
{
  private OrderListAdapter adapter;
  private OrderGroup group;

  OrderItemClickListener(OrderListAdapter adapter, OrderGroup group)
  {
    this.adapter = adapter;
    this.group = group;
  }

  public final void onClick(View v)
  {
    new OrderBinder(adapter.orderView).bind(group);
  }
}
