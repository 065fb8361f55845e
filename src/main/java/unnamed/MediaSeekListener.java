/*
 * Moves playback to match the seek bar when the user drags it.
 */
package unnamed;

import android.widget.SeekBar;

import cn.zhui.client2736040.MediaPlayerActivity;

public final class MediaSeekListener implements SeekBar.OnSeekBarChangeListener {
    private MediaPlayerActivity activity;

    public MediaSeekListener(MediaPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onProgressChanged(SeekBar seek, int progress, boolean fromUser) {
        // Only user drags seek, so the setProgress calls from ProgressUpdater do not trigger a
        // seek.
        if (fromUser) {
            // Maps the bar fraction to milliseconds, for example progress 25 of max 100 with a
            // duration of 200000 gives 50000.
            int position = (int) (((progress * 1.0) / seek.getMax()) * MediaPlayerActivity.getPlayer(activity).getDuration());
            MediaPlayerActivity.getPlayer(activity).seekTo(position);
            seek.setProgress(progress);
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seek) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seek) {
    }
}
