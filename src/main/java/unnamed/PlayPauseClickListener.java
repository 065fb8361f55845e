/*
 * Switches the media player between playing and paused when clicked.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2736040.MediaPlayerActivity;
import cn.zhui.client2736040.R;

public final class PlayPauseClickListener implements View.OnClickListener {
    private MediaPlayerActivity activity;

    public PlayPauseClickListener(MediaPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        if (MediaPlayerActivity.getPlayer(activity).isPlaying()) {
            // The button shows the action a click will take: the play icon while paused and the
            // pause icon while playing.
            MediaPlayerActivity.getPlayButton(activity).setImageResource(R.drawable.media_play);
            MediaPlayerActivity.getPlayer(activity).pause();
        } else {
            MediaPlayerActivity.getPlayButton(activity).setImageResource(R.drawable.media_pause);
            MediaPlayerActivity.getPlayer(activity).start();
        }
    }
}
