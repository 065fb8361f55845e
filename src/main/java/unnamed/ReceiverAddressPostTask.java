/*
 * Only posts ReceiverAddressFailedTask to the address-add view's handler, reaching the view
 * through the province loader's state.
 */
package unnamed;

import cn.zhui.client2736040.view.WeShopReceiverAddressAddView;

final class ReceiverAddressPostTask
  implements Runnable
{

    ReceiverAddressPostTask(ProvinceLoadRunnable loader)
    {
        outer = loader;
    }

    @Override
    public final void run()
    {
        WeShopReceiverAddressAddView.getHandler(outer.state.view).post(new ReceiverAddressFailedTask(this));
    }

    final ProvinceLoadRunnable outer;
}
