package unnamed;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client2736040.view.WeShopSelectCityView;

/**
 * Shows a pressed colour while a row is touched and puts back its normal background afterwards.
 */
final class CityItemTouchListener implements View.OnTouchListener {
    private CityListAdapter adapter;
    private int position;

    CityItemTouchListener(CityListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // 0 is MotionEvent.ACTION_DOWN and 2 is ACTION_MOVE. A move keeps the pressed colour; up,
        // cancel and any other action restore the background.
        if (motionEvent.getAction() == 0) {
            view.setBackgroundColor(view.getResources().getColor(2131230812));
        } else if (motionEvent.getAction() != 2) {
            // Same rules as CityListAdapter.getView. If the two differ, a row changes colour after
            // being touched.
            switch (WeShopSelectCityView.getLevel(this.adapter.view)) {
                case 1:
                    if (this.position != 0) {
                        view.setBackgroundResource(2131230810);
                        break;
                    } else {
                        view.setBackgroundResource(2131230811);
                        break;
                    }
                case 2:
                    if (this.position == 0) {
                        view.setBackgroundResource(2131230811);
                        break;
                    } else if (this.position == 1) {
                        view.setBackgroundColor(Color.parseColor(WeShopSelectCityView.getActivity(this.adapter.view).getString(2131230811).replace("#ff", "#7f")));
                        break;
                    } else {
                        view.setBackgroundResource(2131230810);
                        break;
                    }
                default:
                    view.setBackgroundResource(2131230810);
                    break;
            }
        }
        // Returning false leaves the event unconsumed, so the row's click listener still fires.
        return false;
    }
}
