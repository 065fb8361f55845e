/*
 * Lets the user drag the HTML-mode menu button up and down, moving the back button with it, and
 * treats a press released without a drag as a tap that shows the overlay. Press, move and release
 * share state kept on the activity: the last touch Y, a moved flag and a dragging flag, which each
 * down event resets.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client2736040.HtmlModeActivity;

final class HtmlMenuDragListener implements View.OnTouchListener {
	private HtmlModeSetupRunnable host;
	HtmlMenuDragListener(HtmlModeSetupRunnable h){
		host = h;
	}
	public final boolean onTouch(View view, MotionEvent event) {
		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				HtmlModeActivity.setLastTouchY( host.activity, (int) event.getRawY() );
				HtmlModeActivity.setMoved( host.activity, false );
				HtmlModeActivity.setDragging( host.activity, true );
				break;
			case MotionEvent.ACTION_UP:
				// A tap with no movement shows the overlay and hides the back and menu buttons, but
				// only while the overlay is not already visible.
				if( !HtmlModeActivity.isMoved( host.activity )  &&  HtmlModeActivity.getOverlayView( host.activity ).getVisibility() != View.VISIBLE){
					HtmlModeActivity.getOverlayView( host.activity ).setVisibility(View.VISIBLE);
					HtmlModeActivity.getBackButton( host.activity ).setVisibility(View.GONE);
					HtmlModeActivity.getMenuButton( host.activity ).setVisibility(View.GONE);
				}
				HtmlModeActivity.setDragging( host.activity, false );
				break;
			case MotionEvent.ACTION_MOVE:
				// The offset is measured from the last applied drag, not from the press;
				// lastTouchY changes only when a move is applied, so small moves add up.
				int offsetY = (int) event.getRawY() - HtmlModeActivity.getLastTouchY( host.activity );

				int backLeft = HtmlModeActivity.getBackButton( host.activity ).getLeft();
				int left = view.getLeft();
				int top = view.getTop() + offsetY;

				int backRight = HtmlModeActivity.getBackButton( host.activity ).getRight();
				int right = view.getRight();
				int bottom = view.getBottom() + offsetY;
				// Both checks come down to an absolute offset above 5 pixels: from lastTouchY 300,
				// a raw Y of 304 is ignored, while 310 moves both views down 10.
				if ( HtmlModeActivity.isDragging( host.activity )  &&
					 (Math.abs(top - view.getTop()) > 5 || Math.abs(bottom - view.getBottom()) > 5)){

					// Keep the dragged view inside the vertical bounds
					if (top < 0){
						top = 0;
						bottom = top + view.getHeight();
					}

					if (bottom > HtmlModeActivity.getBottomLimit( host.activity )){
						bottom = HtmlModeActivity.getBottomLimit( host.activity );
						top = bottom - view.getHeight();
					}
					view.layout(left, top, right, bottom);
					// The back button takes the same top and bottom as the dragged view but keeps
					// its own left and right.
					HtmlModeActivity.getBackButton( host.activity ).layout(backLeft, top, backRight, bottom);
					HtmlModeActivity.setLastTouchY( host.activity, (int) event.getRawY() );
					HtmlModeActivity.setMoved( host.activity, true );
				}
				break;
		}
		// Returning false leaves every event to the view's own handling.
		return false;
	}
}
