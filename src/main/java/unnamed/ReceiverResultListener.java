/*
 * Handles results for request code 60234 with result code 10002 or 10003 when they carry a
 * ReceiverInfo; all other results are ignored. It shows the contact and address rows, hides the
 * no-address row and fills in the texts. It then marks the cart as having a receiver and stores
 * the receiver id. Shipping fees are recomputed on a new thread only when that id differs from the
 * last one.
 */
package unnamed;

import android.content.Intent;

import cn.zhui.client2736040.view.WeShopOrderCartView;
import cn.zhui.client2736040.R;
import android.view.View;

public final class ReceiverResultListener
	implements ActivityResultCallback
{
	final CartGroupAdapter groupAdapter;
	final WeShopOrderCartView cartView;

	public ReceiverResultListener(WeShopOrderCartView cartView, CartGroupAdapter groupAdapter)
	{
		this.cartView = cartView;
		this.groupAdapter = groupAdapter;
	}

	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		if ((requestCode == 60234) && ((resultCode == 10002) || (resultCode == 10003)))
		{
			ReceiverInfo info = (ReceiverInfo)data.getSerializableExtra("ReceiverInfo");
			if (info != null)
			{
				WeShopOrderCartView.getContactView(this.cartView).setVisibility(View.VISIBLE);
				
				WeShopOrderCartView.getAddressView(this.cartView).setVisibility(View.VISIBLE);
				WeShopOrderCartView.getNoAddressView(this.cartView).setVisibility(View.GONE);
				String prefix = WeShopOrderCartView.getActivity(this.cartView).getResources().getString(R.string.cart_receiver_prefix);
				// The mobile number is preferred over the phone number; when both are empty, the
				// contact text keeps its previous value. The text is the prefix, one space, the
				// name, two spaces, then the number.
				if (!info.mobileNumber.equals("")){
					WeShopOrderCartView.getContactView(this.cartView).setText(new StringBuilder().append(prefix).append(" ").append(info.receiverName).append("  ").append(info.mobileNumber).toString());
				}else if (!info.phoneNumber.equals("")){
					WeShopOrderCartView.getContactView(this.cartView).setText(new StringBuilder().append(prefix).append(" ").append(info.receiverName).append("  ").append(info.phoneNumber).toString());
				}
				
				WeShopOrderCartView.getAddressView(this.cartView).setText(info.fullAddress);
				// With an address back the cart has one: the address row opens the list from now on.
				WeShopOrderCartView.getCartInfo(this.cartView).hasReceiver = true;
				WeShopOrderCartView.setReceiverId(this.cartView, info.id);
				// 收货地址变化后重新计算运费
				if (WeShopOrderCartView.getLastReceiverId(this.cartView) != info.id)
				{
					// lastReceiverId is updated before the thread starts. Picking id 7 twice sends
					// one fee request; picking 7 then 8 sends two.
					WeShopOrderCartView.setLastReceiverId(this.cartView, info.id);
					new Thread(new ShippingFeeTask(this, info)).start();
				}
			}
		}
	}
}
