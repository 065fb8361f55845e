/*
 * Posts the runnable from PhoneGap.removeRunnable with adConfig.dismissDelay milliseconds of
 * delay; the ad click and touch listeners pass that accessor's runnable to removeCallbacks.
 */
package unnamed;

import cn.zhui.client2736040.PhoneGap;

final class AdDismissTask implements Runnable {

    private AdPopupTask task;

    AdDismissTask(AdPopupTask adPopupTask) {
        this.task = adPopupTask;
    }

    public final void run() {
        this.task.gap.handler.postDelayed(PhoneGap.removeRunnable(this.task.gap),
                this.task.gap.adConfig.dismissDelay);
    }

}
