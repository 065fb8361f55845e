package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;

import cn.zhui.client2736040.component.LayoutRelative;

public final class SwipeGestureListener extends GestureDetector.SimpleOnGestureListener {
	private LayoutRelative relative;

	public SwipeGestureListener(LayoutRelative paramLayoutRelative) {
		this.relative = paramLayoutRelative;
	}

	/**
	 * The down is marked only when both swipe and gesture are enabled.
	 */
	public final boolean onDown(MotionEvent paramMotionEvent) {
		if ((this.relative.swipeEnabled) && (this.relative.gestureEnabled)) {
			LayoutRelative.setDownHandled(this.relative, true);
		}
		return super.onDown(paramMotionEvent);
	}

	public final boolean onScroll(MotionEvent paramMotionEvent1,
			MotionEvent paramMotionEvent2, float paramFloat1, float paramFloat2) {
		boolean bool = false;
		float f;
		if ((paramMotionEvent1 != null) && (paramMotionEvent2 != null)
				&& (this.relative.swipeEnabled) && (this.relative.gestureEnabled)) {
			if ((!LayoutRelative.isDownHandled(this.relative))
					&& (LayoutRelative.getSwipeListener(this.relative) != null))
				LayoutRelative.getSwipeListener(this.relative).run();
			// A negative f means the finger moved right. Example: from x 100 to 150 gives -50,
			// which is consumed if the y change is under 6.
			f = paramMotionEvent1.getX() - paramMotionEvent2.getX();
			if ((f < 0.0F)
					&& (Math.abs(paramMotionEvent1.getY()
							- paramMotionEvent2.getY()) < 6.0F))
				bool = true;
		}
		// Null events or disabled gestures always give false.
		return bool;
	}
}
