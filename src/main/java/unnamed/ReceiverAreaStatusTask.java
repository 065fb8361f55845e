package unnamed;

import cn.zhui.client2736040.view.WeShopReceiverAddressAddView;

/**
 * Shows the status message of a failed region list on the address-add view.
 */
final class ReceiverAreaStatusTask
  implements Runnable
{

    ReceiverAreaStatusTask(ProvinceLoadRunnable loader, CityListInfo provinces)
    {
        outer = loader;
        this.provinces = provinces;
    }

    @Override
    public final void run()
    {
        // The message is read when run, not when the task is built.
        WeShopReceiverAddressAddView.showMessage(outer.state.view, WeShopReceiverAddressAddView.getActivity(outer.state.view), provinces.status.message);
    }

    private CityListInfo provinces;
    private ProvinceLoadRunnable outer;
}
