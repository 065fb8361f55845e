/*
 * Applies a region picked on the screen opened with request code 60234 and answered with result
 * 10000: the picked list is province, then city, then district, and each present level fills its
 * text view and the matching id on the receiver info. Shorter lists fill fewer levels and leave
 * the rest as they were.
 */
package unnamed;

import android.content.Intent;

import cn.zhui.client2736040.view.WeShopReceiverAddressAddView;

public final class ReceiverAddressResultListener implements ActivityResultCallback
{

    public ReceiverAddressResultListener(WeShopReceiverAddressAddView view)
    {
        this.view = view;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent)
    {
        if(requestCode == 60234 && resultCode == 10000)
        {
            // The picked list replaces the stored cities even when it is null, which then fills
            // nothing.
            WeShopReceiverAddressAddView.setCities(view, intent.getParcelableArrayListExtra("preCity"));
            if(WeShopReceiverAddressAddView.getCities(view) != null && WeShopReceiverAddressAddView.getCities(view).size() > 0)
            {
                WeShopReceiverAddressAddView.getProvinceText(view).setText(((CityItem)WeShopReceiverAddressAddView.getCities(view).get(0)).name);
                WeShopReceiverAddressAddView.getReceiverInfo(view).provinceId = ((CityItem)WeShopReceiverAddressAddView.getCities(view).get(0)).id;
                // E.g. a two-item list sets province and city but leaves the district text and id
                // unchanged.
                if(WeShopReceiverAddressAddView.getCities(view).size() > 1)
                {
                    WeShopReceiverAddressAddView.getCityText(view).setText(((CityItem)WeShopReceiverAddressAddView.getCities(view).get(1)).name);
                    WeShopReceiverAddressAddView.getReceiverInfo(view).cityId = ((CityItem)WeShopReceiverAddressAddView.getCities(view).get(1)).id;
                    if(WeShopReceiverAddressAddView.getCities(view).size() > 2)
                    {
                        WeShopReceiverAddressAddView.getDistrictText(view).setText(((CityItem)WeShopReceiverAddressAddView.getCities(view).get(2)).name);
                        WeShopReceiverAddressAddView.getReceiverInfo(view).districtId = ((CityItem)WeShopReceiverAddressAddView.getCities(view).get(2)).id;
                        return;
                    }
                }
            }
        }
    }

    private WeShopReceiverAddressAddView view;
}
