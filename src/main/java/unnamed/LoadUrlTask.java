/*
 * Loads the page named by the launching intent's url extra into the activity; AdPopupTask posts
 * this last, after popupLatch opens.
 */
package unnamed;

import cn.zhui.client2736040.PhoneGap;

final class LoadUrlTask implements Runnable {

    private AdPopupTask task;

    LoadUrlTask(final AdPopupTask adPopupTask) {
        this.task = adPopupTask;
    }

    public void run() {
        String url = this.task.gap.getIntent().getStringExtra("url");
        PhoneGap.loadUrl(this.task.gap, url);
    }

}
