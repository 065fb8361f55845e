/*
 * Updates the time text and the seek bar from the media player's position, but only while it is
 * playing.
 */
package unnamed;

import cn.zhui.client2736040.MediaPlayerActivity;

final class ProgressUpdater implements Runnable {
    private ProgressPoller poller;

    ProgressUpdater(ProgressPoller poller) {
        this.poller = poller;
    }

    @Override
    public final void run() {
        if (MediaPlayerActivity.getPlayer(poller.preparedListener.activity).isPlaying()) {
            // The position is held as a float so that position/duration does not become integer
            // division, which would round to 0.
            float curTime = MediaPlayerActivity.getPlayer(poller.preparedListener.activity).getCurrentPosition();
            int duration = MediaPlayerActivity.getPlayer(poller.preparedListener.activity).getDuration();

            MediaPlayerActivity.getTimeView(poller.preparedListener.activity).setText(
                MediaPlayerActivity.formatTime((int) curTime) + " / "
                + MediaPlayerActivity.formatTime(duration));

            // For example, a position of 30000 with a duration of 120000 and a max of 100 sets the
            // bar to 25.
            MediaPlayerActivity.getSeekBar(poller.preparedListener.activity).setProgress(
                (int) (curTime / (duration) * MediaPlayerActivity.getSeekBar(poller.preparedListener.activity).getMax()));
        }
    }
}
