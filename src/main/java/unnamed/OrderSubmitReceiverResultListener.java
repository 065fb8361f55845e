/*
 * Applies the receiver chosen on the screen opened with request code 60234: it fills the name,
 * phone and address views, stores the receiver id, and when the receiver's city differs from the
 * stored one it records the city and starts OrderSubmitFreightTask to refresh freight. Other codes
 * and a missing receiver are ignored.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2736040.view.WeShopOrderSubmitView;

public final class OrderSubmitReceiverResultListener implements ActivityResultCallback
{

    public OrderSubmitReceiverResultListener(WeShopOrderSubmitView view)
    {
        this.view = view;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent)
    {
        // Result codes 10002 and 10003 are handled the same way.
        if(requestCode == 60234 && (resultCode == 10002 || resultCode == 10003))
        {
            ReceiverInfo receiverInfo = (ReceiverInfo)intent.getSerializableExtra("ReceiverInfo");
            if(receiverInfo != null)
            {
                // The receiver fields show and the add hint hides.
                WeShopOrderSubmitView.getReceiverLayout(view).setVisibility(View.VISIBLE);
                WeShopOrderSubmitView.getReceiverNameText(view).setVisibility(View.VISIBLE);
                WeShopOrderSubmitView.getReceiverPhoneText(view).setVisibility(View.VISIBLE);
                WeShopOrderSubmitView.getReceiverAddressText(view).setVisibility(View.VISIBLE);
                WeShopOrderSubmitView.getAddReceiverHint(view).setVisibility(View.GONE);
                WeShopOrderSubmitView.getReceiverNameText(view).setText(receiverInfo.receiverName);
                WeShopOrderSubmitView.getReceiverPhoneText(view).setText(receiverInfo.mobileNumber);
                WeShopOrderSubmitView.getReceiverAddressText(view).setText(receiverInfo.fullAddress);
                WeShopOrderSubmitView.setReceiverId(view, receiverInfo.id);
                // Freight is fetched again only on a city change; e.g. stored city 5 and new city
                // 5 keeps the old freight, while new city 7 starts a request.
                if(WeShopOrderSubmitView.getReceiverRegionId(view) != receiverInfo.cityId)
                {
                    WeShopOrderSubmitView.setReceiverRegionId(view, receiverInfo.cityId);
                    (new Thread(new OrderSubmitFreightTask(this))).start();
                    return;
                }
            }
        }
    }

    final WeShopOrderSubmitView view;
}
