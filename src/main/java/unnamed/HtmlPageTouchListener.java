package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client2736040.HtmlModeActivity;

final class HtmlPageTouchListener implements View.OnTouchListener {
	private HtmlModeSetupRunnable host;
	HtmlPageTouchListener(HtmlModeSetupRunnable h){
		host = h;
	}
	public final boolean onTouch(View view, MotionEvent event) {
		// While locked, any touch hides a visible overlay and brings back the back and menu buttons,
		// undoing the tap in HtmlMenuDragListener.
		if( host.activity.settings.locked   &&  HtmlModeActivity.getOverlayView( host.activity ).getVisibility() == View.VISIBLE){
			HtmlModeActivity.getOverlayView( host.activity ).setVisibility(View.GONE);
			HtmlModeActivity.getBackButton( host.activity ).setVisibility(View.VISIBLE);
			HtmlModeActivity.getMenuButton( host.activity ).setVisibility(View.VISIBLE);
		}
		// Focus is taken on press or release; false leaves the touch to the view.
		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
			case MotionEvent.ACTION_UP:
				if(!view.hasFocus()) view.requestFocus();
				break;
		}
		return false;
	}
}
