/*
 * Clicking toggles the image viewer's action controls through the activity's controller.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2736040.ImageViewerActivity;

public final class ViewerActionClickListener implements View.OnClickListener{
	private ImageViewerActivity activity;

	public ViewerActionClickListener(ImageViewerActivity activity){
		this.activity = activity;
	}

	public final void onClick(View view) {
		activity.controller.toggleActions();
	}
}
