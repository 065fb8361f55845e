package unnamed;

import cn.zhui.client2736040.view.WeShopReceiverAddressAddView;

/**
 * Shows the status message of a failed region list on the address-add view.
 */
final class ReceiverAddressTask2
  implements Runnable
{

    ReceiverAddressTask2(ProvinceLoadRunnable addressholder, CityListInfo receiveraddressmodel)
    {
        outer = addressholder;
        address = receiveraddressmodel;
    }

    @Override
    public final void run()
    {
        // The message is read when run, not when the task is built.
        WeShopReceiverAddressAddView.showMessage(outer.state.view, WeShopReceiverAddressAddView.getActivity(outer.state.view), address.status.message);
    }

    private CityListInfo address;
    private ProvinceLoadRunnable outer;
}
