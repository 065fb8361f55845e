/*
 * Passes an order group to a WeShopMyOrderView so the view shows it.
 */
package unnamed;

import cn.zhui.client2736040.view.WeShopMyOrderView;

public class OrderBinder {
    public final WeShopMyOrderView orderView;

    public OrderBinder(WeShopMyOrderView orderView) {
        this.orderView = orderView;
    }

    public void bind(OrderGroup order) {
        orderView.showOrder(order);
    }
}
