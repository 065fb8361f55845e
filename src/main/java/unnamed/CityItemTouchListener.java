/*
 * Gives a city row press feedback: touch down paints the pressed colour, and release puts back the
 * background that CityListAdapter.getView gives the row at the current level. Returning false
 * leaves the event unconsumed, so the row's click listener still fires.
 */
package unnamed;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client2736040.view.WeShopSelectCityView;
import cn.zhui.client2736040.R;

final class CityItemTouchListener implements View.OnTouchListener {
    private CityListAdapter adapter;
    private int position;

    CityItemTouchListener(CityListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // A move keeps the pressed colour; up, cancel and any other action restore the background.
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            view.setBackgroundColor(view.getResources().getColor(R.color.city_row_pressed));
        } else if (motionEvent.getAction() != MotionEvent.ACTION_MOVE) {
            // Mirrors the switch in CityListAdapter.getView; change both together, or a released
            // row will differ in colour from a freshly bound one.
            switch (WeShopSelectCityView.getLevel(this.adapter.view)) {
                case 1:
                    if (this.position != 0) {
                        view.setBackgroundResource(R.color.city_row_normal);
                        break;
                    } else {
                        view.setBackgroundResource(R.color.city_row_chosen);
                        break;
                    }
                case 2:
                    if (this.position == 0) {
                        view.setBackgroundResource(R.color.city_row_chosen);
                        break;
                    } else if (this.position == 1) {
                        // A see-through form of the chosen colour: the colour resource is read as
                        // a string and "#ff" is replaced by "#7f", an alpha of about half. If the
                        // string holds no "#ff", nothing changes and the full colour is used.
                        view.setBackgroundColor(Color.parseColor(WeShopSelectCityView.getActivity(this.adapter.view).getString(R.color.city_row_chosen).replace("#ff", "#7f")));
                        break;
                    } else {
                        view.setBackgroundResource(R.color.city_row_normal);
                        break;
                    }
                default:
                    view.setBackgroundResource(R.color.city_row_normal);
                    break;
            }
        }
        return false;
    }
}
