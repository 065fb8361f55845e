/*
 * Fades the popup's mainLayout from opaque to transparent over one second, hides it, and counts
 * down popupLatch so the thread waiting in AdPopupTask can go on to load the URL.
 */
package unnamed;

import android.view.View;
import android.view.animation.AlphaAnimation;

import cn.zhui.client2736040.PhoneGap;

public final class AdFadeOutTask implements Runnable {

    private PhoneGap gap;

    public AdFadeOutTask(final PhoneGap gap) {
        this.gap = gap;
    }

    public final void run() {
        AlphaAnimation aa = new AlphaAnimation(1.0f,0.0f);
        aa.setDuration(1000);
        PhoneGap.mainLayout(this.gap).startAnimation(aa);
        PhoneGap.mainLayout(this.gap).setVisibility(View.GONE);
        PhoneGap.popupLatch().countDown();

    }
}
