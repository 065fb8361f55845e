package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client2736040.ImageViewerActivity;

public final class ViewerTouchListener implements View.OnTouchListener {
	private ImageViewerActivity activity;
	public ViewerTouchListener(ImageViewerActivity activity){
		this.activity = activity;
	}
	public final boolean onTouch(View view, MotionEvent event) {
		// Every touch event, moves included, shows the controls; returning false leaves the event
		// unconsumed.
		activity.controller.showControls();
		return false;
	}
}
