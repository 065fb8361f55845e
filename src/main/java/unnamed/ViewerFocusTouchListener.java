package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client2736040.ImageViewerActivity;

public final class ViewerFocusTouchListener implements View.OnTouchListener {
	private ImageViewerActivity activity;
	public ViewerFocusTouchListener(ImageViewerActivity activity){
		this.activity = activity;
	}
	/**
	 * This works like ViewerTouchListener and also requests focus on press and release; every event
	 * shows the controls.
	 */
	public final boolean onTouch(View view, MotionEvent event) {
		activity.controller.showControls();
		
		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
			case MotionEvent.ACTION_UP:
				if(!view.hasFocus()) view.requestFocus();
				break;
		}
		return false;
	}
}
