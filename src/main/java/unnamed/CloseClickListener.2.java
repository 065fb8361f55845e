package unnamed;

import android.view.View;

import cn.zhui.client2736040.ImageViewerActivity;

/**
 * Closes the image viewer on any click of the attached view.
 */
public final class CloseClickListener implements View.OnClickListener{
	private ImageViewerActivity activity;

	public CloseClickListener(ImageViewerActivity activity){
		this.activity = activity;
	}

	public final void onClick(View view) {
		activity.finish();
	}
}
