package unnamed;

import android.view.View;

import cn.zhui.client2736040.MediaPlayerActivity;

public final class CloseClickListener implements View.OnClickListener {
    private MediaPlayerActivity activity;

    public CloseClickListener(MediaPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}
