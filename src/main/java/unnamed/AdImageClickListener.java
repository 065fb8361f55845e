/*
 * Handles a tap on the ad image, which AdImageLoadTask attaches only in mode 0: it launches the
 * first action item, cancels the scheduled removal, hides the popup and counts down popupLatch.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2736040.PhoneGap;

final class AdImageClickListener implements View.OnClickListener {

    private AdImageLoadTask loader;

    AdImageClickListener(AdImageLoadTask adImageLoadTask) {
        this.loader = adImageLoadTask;
    }

    public final void onClick(View v) {
        // With no action items the tap is ignored and the popup stays up.
        if(this.loader.actionItems.size() > 0){
            ActionLauncher.launch(this.loader.gap, (ActionItem)this.loader.actionItems.get(0), null);
            this.loader.gap.handler.removeCallbacks(PhoneGap.removeRunnable(this.loader.gap));
            PhoneGap.mainLayout(this.loader.gap).setVisibility(View.GONE);
            PhoneGap.popupLatch().countDown();
        }
    }
}
