/*
 * Shows the address-request-failed message on the address-add view; ReceiverAddressPostTask posts
 * it to the view's handler so the message is shown on that handler's thread.
 */
package unnamed;

import cn.zhui.client2736040.view.WeShopReceiverAddressAddView;
import cn.zhui.client2736040.R;

final class ReceiverAddressFailedTask
  implements Runnable
{

    ReceiverAddressFailedTask(ReceiverAddressPostTask postTask)
    {
        outer = postTask;
    }

    @Override
    public final void run()
    {
        WeShopReceiverAddressAddView.showMessage(outer.outer.state.view, WeShopReceiverAddressAddView.getActivity(outer.outer.state.view), outer.outer.state.view.getResources().getString(R.string.address_request_failed));
    }

    private ReceiverAddressPostTask outer;
}
