package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client2736040.HtmlModeActivity;

final class HtmlDragTouchListener implements View.OnTouchListener {
	private HtmlModeHolder host;
	HtmlDragTouchListener(HtmlModeHolder h){
		host = h;
	}
	public final boolean onTouch(View view, MotionEvent event) {
		// DOWN records the start Y and clears the moved flag; MOVE measures from that start Y.
		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				HtmlModeActivity.setLastTouchY( host.activity, (int) event.getRawY() );
				HtmlModeActivity.setMoved( host.activity, false );
				HtmlModeActivity.setDragging( host.activity, true );
				break;
			case MotionEvent.ACTION_UP:
				// A tap with no movement shows the overlay and hides the toolbar and footer, but
				// only while the overlay is not already visible.
				if( !HtmlModeActivity.isMoved( host.activity )  &&  HtmlModeActivity.getOverlayView( host.activity ).getVisibility() != View.VISIBLE){
					HtmlModeActivity.getOverlayView( host.activity ).setVisibility(View.VISIBLE);
					HtmlModeActivity.getToolbar( host.activity ).setVisibility(View.GONE);
					HtmlModeActivity.getPanelView( host.activity ).setVisibility(View.GONE);
				}
				HtmlModeActivity.setDragging( host.activity, false );
				break;
			case MotionEvent.ACTION_MOVE:
				int offsetY = (int) event.getRawY() - HtmlModeActivity.getLastTouchY( host.activity );

				int l = HtmlModeActivity.getToolbar( host.activity ).getLeft();
				int t = view.getLeft();
				int r = view.getTop() + offsetY;

				int b = HtmlModeActivity.getToolbar( host.activity ).getRight();
				int c = view.getRight();
				int d = view.getBottom() + offsetY;
				// Both differences equal offsetY, so the view moves only after the finger travels
				// more than 5 pixels since the last layout.
				if ( HtmlModeActivity.isDragging( host.activity )  &&
					 (Math.abs(r - view.getTop()) > 5 || Math.abs(d - view.getBottom()) > 5)){

					// Keep the dragged view inside the vertical bounds
					if (r < 0){
						r = 0;
						d = r + view.getHeight();
					}

					if (d > HtmlModeActivity.getBottomLimit( host.activity )){
						d = HtmlModeActivity.getBottomLimit( host.activity );
						r = d - view.getHeight();
					}
					view.layout(t, r, c, d);
					HtmlModeActivity.getToolbar( host.activity ).layout(l, r, b, d);
					// The start Y is reset after each applied move, so offsets are incremental.
					// Start 200 and raw 210 shift the view by 10, and the start becomes 210.
					HtmlModeActivity.setLastTouchY( host.activity, (int) event.getRawY() );
					HtmlModeActivity.setMoved( host.activity, true );
				}
				break;
		}
		// Returning false leaves the event unconsumed.
		return false;
	}
}
