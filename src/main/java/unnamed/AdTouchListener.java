/*
 * Removes the popup on a touch of its layout: cancels the scheduled removal, hides mainLayout and
 * counts down popupLatch; returning true consumes the event.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client2736040.PhoneGap;

final class AdTouchListener implements View.OnTouchListener {

    private AdLayoutTask task;

    AdTouchListener(AdLayoutTask adLayoutTask) {
        this.task = adLayoutTask;
    }

    public final boolean onTouch(View v, MotionEvent event) {
        this.task.task.gap.handler.removeCallbacks(PhoneGap.removeRunnable(this.task.task.gap));
        PhoneGap.mainLayout(this.task.task.gap).setVisibility(View.GONE);
        PhoneGap.popupLatch().countDown();
        return true;
    }
}
