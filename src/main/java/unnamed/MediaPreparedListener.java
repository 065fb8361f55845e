/*
 * Once the media is prepared, this hides the loading view, shows the time view, sets the title to
 * "film", starts playback and begins polling progress.
 */
package unnamed;

import android.media.MediaPlayer;
import android.view.View;

import cn.zhui.client2736040.MediaPlayerActivity;

import java.util.concurrent.TimeUnit;

public final class MediaPreparedListener implements MediaPlayer.OnPreparedListener {
    final MediaPlayerActivity activity;

    public MediaPreparedListener(MediaPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPrepared(MediaPlayer mp) {
        MediaPlayerActivity.getLoadingView(activity).setVisibility(View.GONE);
        MediaPlayerActivity.getTimeView(activity).setVisibility(View.VISIBLE);
        MediaPlayerActivity.getTitleView(activity).setText("film");

        mp.start();

        // The ProgressPoller first runs one second after start and then every second on the
        // activity's scheduler.
        MediaPlayerActivity.getScheduler(activity).scheduleAtFixedRate(new ProgressPoller(this), 1000, 1000, TimeUnit.MILLISECONDS);
    }
}
