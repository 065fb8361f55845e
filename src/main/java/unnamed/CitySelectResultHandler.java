/*
 * Passes the result of a child started with request code 60234 up one step. Result 10000 is
 * forwarded with its data and this activity finishes, result 10001 only finishes it, and any other
 * pair is ignored.
 */
package unnamed;

import android.content.Intent;

import cn.zhui.client2736040.view.WeShopSelectCityView;

public final class CitySelectResultHandler implements ActivityResultCallback {
    private WeShopSelectCityView view;

    public CitySelectResultHandler(WeShopSelectCityView view) {
        this.view = view;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 60234 && resultCode == 10000) {
            WeShopSelectCityView.getActivity(this.view).setResult(10000, data);
            WeShopSelectCityView.getActivity(this.view).finish();
        } else if (requestCode == 60234 && resultCode == 10001) {
            WeShopSelectCityView.getActivity(this.view).finish();
        }
    }
}
