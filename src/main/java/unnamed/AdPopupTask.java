/*
 * Sequences startup: decides whether the ad popup is due, waits for its layout, schedules its
 * removal, registers the plugin, waits for the popup to go, then loads the URL. Two latches from
 * PhoneGap link it to tasks posted on the handler: layoutLatch is counted down by AdLayoutTask or
 * AdImageLoadTask, or here when no popup is due, and popupLatch by the fade-out, click or touch
 * paths, or here when no popup is shown. Because it awaits those latches, it must run on a thread
 * other than the handler's, or the posted tasks could never count them down.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import cn.zhui.client2736040.PhoneGap;

import java.text.SimpleDateFormat;
import java.util.Date;

public final class AdPopupTask implements Runnable {

    final PhoneGap gap;

    public AdPopupTask(final PhoneGap gap) {
        this.gap = gap;
    }

    public final void run() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date now = new Date();
        SharedPreferences sp = this.gap.getSharedPreferences("login", Context.MODE_PRIVATE);
        PhoneGap.setPrefs(this.gap, new PrefsStore(sp));
        try {
            if (this.gap.adConfig != null) {
                String d = PhoneGap.getPrefs(this.gap).getString(
                        "LastAdvPopupDate", "1900-01-01 00:00:00");
                Date valDate = sdf.parse(d);
                // The next allowed time is the last popup time plus intervalMinutes: last shown at
                // 10:00 with an interval of 30 gives 10:30, so a run at 10:20 skips. The 1900
                // default makes the first run due.
                valDate.setTime(valDate.getTime() + this.gap.adConfig.intervalMinutes
                        * 1000 * 60);
                if (valDate.before(now)) {
                    this.gap.handler.post(new AdLayoutTask(this));
                } else { // skip
                    PhoneGap.layoutLatch().countDown();
                }
            } else {
                PhoneGap.layoutLatch().countDown();
            }
            PhoneGap.layoutLatch().await();
            // The current time is stored as the last popup time only on this branch.
            if (PhoneGap.shouldShowPopup(this.gap)) {
                this.gap.handler.post(new AdDismissTask(this));

                PhoneGap.getPrefs(this.gap).putString("LastAdvPopupDate",
                        sdf.format(now));
            } else {
                PhoneGap.popupLatch().countDown();
            }
            // Plugin Register
            this.gap.handler.post(new PluginRegisterTask(this));

            PhoneGap.popupLatch().await();
            // Loading the URL waits for popupLatch, so it starts only after the popup is gone or
            // was skipped.
            this.gap.handler.post(new LoadUrlTask(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
