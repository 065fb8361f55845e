/*
 * Refreshes the detail view when the edit screen started with request 60234 returns result 10001.
 * It stores the returned ReceiverInfo in the view and copies its fields into the view's text
 * labels; any other code is ignored.
 */
package unnamed;

import android.content.Intent;

import cn.zhui.client2736040.view.WeShopReceiverAddressDetailView;

public final class ReceiverDetailResultHandler implements ActivityResultCallback {
    private WeShopReceiverAddressDetailView detailView;

    public ReceiverDetailResultHandler(WeShopReceiverAddressDetailView detailView) {
        this.detailView = detailView;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (requestCode == 60234 && resultCode == 10001) {
            ReceiverInfo info = (ReceiverInfo) intent.getSerializableExtra("ReceiverInfo");
            WeShopReceiverAddressDetailView.setReceiverInfo(this.detailView, info);
            // province, city, district, then the rest of the address
            String[] parts = info.fullAddress.split(" ", 4);
            WeShopReceiverAddressDetailView.getProvinceText(this.detailView).setText(parts[0]);
            WeShopReceiverAddressDetailView.getCityText(this.detailView).setText(parts[1]);
            WeShopReceiverAddressDetailView.getDistrictText(this.detailView).setText(parts[2]);
            WeShopReceiverAddressDetailView.getAddressText(this.detailView).setText(parts[3]);
            // Name, mobile and post code come straight from the returned info, not from
            // fullAddress.
            WeShopReceiverAddressDetailView.getNameText(this.detailView).setText(info.receiverName);
            WeShopReceiverAddressDetailView.getMobileText(this.detailView).setText(info.mobileNumber);
            WeShopReceiverAddressDetailView.getPostCodeText(this.detailView).setText(info.postCode);
        }
    }
}
