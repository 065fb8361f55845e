/*
 * Runs on the scheduler thread each second and posts a ProgressUpdater to the activity's handler,
 * so the views are updated on that handler's thread.
 */
package unnamed;

import cn.zhui.client2736040.MediaPlayerActivity;

final class ProgressPoller implements Runnable {
    final MediaPreparedListener preparedListener;

    ProgressPoller(MediaPreparedListener preparedListener) {
        this.preparedListener = preparedListener;
    }

    @Override
    public final void run() {
        MediaPlayerActivity.getHandler(preparedListener.activity).post(new ProgressUpdater(this));
    }
}
