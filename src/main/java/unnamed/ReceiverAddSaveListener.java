/*
 * Validates the add-address form on a save click, copies the entered values into the view's
 * receiver info, and then starts ReceiverAddSaveTask on a new thread. The checks run in a fixed
 * order: region ids, address, name, mobile, post code. The first one to fail shows a short toast
 * and stops. Each field is written only after its own check passes, so an early return can leave
 * earlier fields already updated.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import cn.zhui.client2736040.view.WeShopReceiverAddressAddView;
import cn.zhui.client2736040.R;

public final class ReceiverAddSaveListener implements View.OnClickListener {
    final WeShopReceiverAddressAddView view;

    public ReceiverAddSaveListener(WeShopReceiverAddressAddView view) {
        this.view = view;
    }

    public final void onClick(View v) {
        // An id of zero counts as not chosen, so province, city and district must all be non-zero
        // before any text field is checked.
        if (WeShopReceiverAddressAddView.getReceiverInfo(this.view).provinceId == 0 || WeShopReceiverAddressAddView.getReceiverInfo(this.view).cityId == 0 || WeShopReceiverAddressAddView.getReceiverInfo(this.view).districtId == 0) {
            Toast.makeText(WeShopReceiverAddressAddView.getActivity(this.view), R.string.address_require_region, Toast.LENGTH_SHORT).show();
            return;
        }
        if (WeShopReceiverAddressAddView.getAddressEdit(this.view).getText().length() == 0) {
            Toast.makeText(WeShopReceiverAddressAddView.getActivity(this.view), R.string.address_require_address, Toast.LENGTH_SHORT).show();
            return;
        }
        // Stored as soon as the address check passes, even if a later check stops the save.
        WeShopReceiverAddressAddView.getReceiverInfo(this.view).address = WeShopReceiverAddressAddView.getAddressEdit(this.view).getText().toString();
        if (WeShopReceiverAddressAddView.getNameEdit(this.view).getText().length() == 0) {
            Toast.makeText(WeShopReceiverAddressAddView.getActivity(this.view), R.string.address_require_name, Toast.LENGTH_SHORT).show();
            return;
        }
        WeShopReceiverAddressAddView.getReceiverInfo(this.view).receiverName = WeShopReceiverAddressAddView.getNameEdit(this.view).getText().toString();
        if (WeShopReceiverAddressAddView.getMobileEdit(this.view).getText().length() == 0) {
            Toast.makeText(WeShopReceiverAddressAddView.getActivity(this.view), R.string.address_require_mobile, Toast.LENGTH_SHORT).show();
            return;
        }
        WeShopReceiverAddressAddView.getReceiverInfo(this.view).mobileNumber = WeShopReceiverAddressAddView.getMobileEdit(this.view).getText().toString();
        if (WeShopReceiverAddressAddView.getPostCodeEdit(this.view).getText().length() == 0) {
            Toast.makeText(WeShopReceiverAddressAddView.getActivity(this.view), R.string.address_require_postcode, Toast.LENGTH_SHORT).show();
            return;
        }
        WeShopReceiverAddressAddView.getReceiverInfo(this.view).postCode = WeShopReceiverAddressAddView.getPostCodeEdit(this.view).getText().toString();
        // The three region labels and the address are joined by single spaces, so labels A, B, C
        // and the address "12 Road" give "A B C 12 Road"; ReceiverDetailResultHandler splits this
        // back into at most four parts.
        WeShopReceiverAddressAddView.getReceiverInfo(this.view).fullAddress = String.valueOf(WeShopReceiverAddressAddView.getProvinceText(this.view).getText()) + " " + WeShopReceiverAddressAddView.getCityText(this.view).getText() + " " + WeShopReceiverAddressAddView.getDistrictText(this.view).getText() + " " + WeShopReceiverAddressAddView.getReceiverInfo(this.view).address;
        // The default flag is taken from the view's checkbox state at click time.
        WeShopReceiverAddressAddView.getReceiverInfo(this.view).isDefault = WeShopReceiverAddressAddView.isDefaultChecked(this.view);
        // Shown here; ReceiverAddSaveTask dismisses it on success, on failure and on an exception.
        this.view.progressDialog.show();
        new Thread(new ReceiverAddSaveTask(this)).start();
    }
}
