/*
 * Gesture callbacks for a LayoutRelative, active only while its swipe and gesture flags are both
 * on. A down event is marked as handled. A scroll without such a mark runs the swipe listener. A
 * scroll that moves right with under 6 pixels of vertical travel is reported as consumed.
 */
package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;

import cn.zhui.client2736040.component.LayoutRelative;

public final class SwipeGestureListener extends GestureDetector.SimpleOnGestureListener {
	private LayoutRelative relative;

	public SwipeGestureListener(LayoutRelative relative) {
		this.relative = relative;
	}

	public final boolean onDown(MotionEvent e) {
		// When either flag is off at touch-down, the down is not marked, and a later scroll with
		// both flags on runs the swipe listener.
		if ((this.relative.swipeEnabled) && (this.relative.gestureEnabled)) {
			LayoutRelative.setDownHandled(this.relative, true);
		}
		// Returns the superclass result, so the detector's handling of the down event is
		// unchanged.
		return super.onDown(e);
	}

	public final boolean onScroll(MotionEvent e1,
			MotionEvent e2, float distanceX, float distanceY) {
		boolean consumed = false;
		float dx;
		// A scroll with a missing event, or with either flag off, returns false.
		if ((e1 != null) && (e2 != null)
				&& (this.relative.swipeEnabled) && (this.relative.gestureEnabled)) {
			if ((!LayoutRelative.isDownHandled(this.relative))
					&& (LayoutRelative.getSwipeListener(this.relative) != null))
				LayoutRelative.getSwipeListener(this.relative).run();
			// A negative dx means the finger moved right. Example: from x 100 to 150 gives -50,
			// which is consumed if the y change is under 6.
			dx = e1.getX() - e2.getX();
			if ((dx < 0.0F)
					&& (Math.abs(e1.getY()
							- e2.getY()) < 6.0F))
				consumed = true;
		}
		// Left or diagonal drags return false, leaving the gesture to other handlers.
		return consumed;
	}
}
