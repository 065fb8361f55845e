/*
 * Handles a tap on a city row according to the row position and the view's current level. A row
 * below the level closes the activity, a deeper row at level 0 or 1 starts a background load, and
 * a row at level 2 or more finishes with the chosen cities. The progress dialog is shown first and
 * dismissed at the end on every path except the load path.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cn.zhui.client2736040.view.WeShopSelectCityView;

final class CityItemClickListener implements View.OnClickListener {
    final CityListAdapter adapter;
    final int position;

    CityItemClickListener(CityListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    public final void onClick(View v) {
        // Shown before any branch is taken; every path except the thread start reaches the dismiss
        // at the end.
        WeShopSelectCityView.getProgressDialog(this.adapter.view).show();
        if (this.position < WeShopSelectCityView.getLevel(this.adapter.view)) {
            // A row of an already chosen level: go back to it
            if (this.position == 1) {
                WeShopSelectCityView.getActivity(this.adapter.view).finish();
            } else if (this.position == 0) {
                // Only at level 2 does leaving from row 0 set result code 10001; at level 1 the
                // activity finishes with no result set here.
                if (WeShopSelectCityView.getLevel(this.adapter.view) == 2) {
                    WeShopSelectCityView.getActivity(this.adapter.view).setResult(10001);
                }
                WeShopSelectCityView.getActivity(this.adapter.view).finish();
            }
        } else if (WeShopSelectCityView.getLevel(this.adapter.view) < 2) {
            new Thread(new CityLevelRunnable(this)).start();
            // The load dismisses the progress dialog when it ends.
            return;
        } else {
            // Appends the tapped city to the view's pre-city list, so the list put in the result
            // ends with this city.
            WeShopSelectCityView.getPreCities(this.adapter.view).add((CityItem) this.adapter.cities.get(this.position));
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            // The list goes under the key preCity with result code 10000, which
            // CitySelectResultHandler forwards one activity further up.
            bundle.putParcelableArrayList("preCity", WeShopSelectCityView.getPreCities(this.adapter.view));
            intent.putExtras(bundle);
            WeShopSelectCityView.getActivity(this.adapter.view).setResult(10000, intent);
            WeShopSelectCityView.getActivity(this.adapter.view).finish();
        }
        WeShopSelectCityView.getProgressDialog(this.adapter.view).dismiss();
    }
}
