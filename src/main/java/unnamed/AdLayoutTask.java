/*
 * Builds the ad popup on the UI thread: sets rootView as the content, then creates mainLayout as a
 * full-screen, centered, vertical LinearLayout with the configured background color. In modes 0
 * and 1 it adds an ImageView, attaches mainLayout to rootView and starts AdImageLoadTask to fill
 * the image, leaving the layoutLatch countdown to that task. Every other mode counts down
 * layoutLatch at once, since no image load will do it. AdPopupTask posts this task while its own
 * thread waits on layoutLatch.
 */
package unnamed;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.zhui.client2736040.PhoneGap;

final class AdLayoutTask implements Runnable {

    /**
     * The launching task; its gap field reaches the activity and adConfig, and AdTouchListener
     * reads it through this field.
     */
    final AdPopupTask task;

    AdLayoutTask(AdPopupTask adPopupTask) {
        this.task = adPopupTask;
    }

    public final void run() {
        this.task.gap.setContentView(PhoneGap.rootView(this.task.gap));
        PhoneGap.setMainLayout(this.task.gap, new LinearLayout(this.task.gap));
        PhoneGap.mainLayout(this.task.gap).setLayoutParams(
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
        PhoneGap.mainLayout(this.task.gap).setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);

        PhoneGap.mainLayout(this.task.gap).setOrientation(LinearLayout.VERTICAL);
        PhoneGap.mainLayout(this.task.gap).setBackgroundColor(
                this.task.gap.adConfig.backgroundColor);

        // When enabled, a touch on the full-screen layout removes the popup early through
        // AdTouchListener.
        if (this.task.gap.adConfig.dismissOnTouch) {
            PhoneGap.mainLayout(this.task.gap).setOnTouchListener(
                    new AdTouchListener(this));
        }

        // Modes 0 and 1 share the image path; they differ only in whether AdImageLoadTask adds a
        // click listener.
        switch (this.task.gap.adConfig.mode) {
            case 0 :
            case 1 :
                PhoneGap.setIconView(this.task.gap, new ImageView(this.task.gap));

                PhoneGap.iconView(this.task.gap).setLayoutParams(
                        new ViewGroup.LayoutParams(
                                ViewGroup.LayoutParams.WRAP_CONTENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT));
                PhoneGap.mainLayout(this.task.gap).addView(PhoneGap.iconView(this.task.gap));
                PhoneGap.rootView(this.task.gap).addView(PhoneGap.mainLayout(this.task.gap));
                // The activity serves both as gap and as the Context; the single URL from
                // adConfig.url is the one loadIcon reads.
                new AdImageLoadTask(this.task.gap, this.task.gap, PhoneGap.iconView(this.task.gap),
                        this.task.gap.adConfig.extra).execute(new String[]{this.task.gap.adConfig.url});
                break;
            default :
                PhoneGap.layoutLatch().countDown();
        }
    }
}
