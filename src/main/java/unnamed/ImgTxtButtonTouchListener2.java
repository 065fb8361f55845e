package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import cn.zhui.client2736040.component.ImgTxtButton;

public final class ImgTxtButtonTouchListener2 implements View.OnTouchListener {
	public ImgTxtButtonTouchListener2(ImgTxtButton paramImgTxtButton) {
	}

	/**
	 * Action 0 (down) sets the pressed colour and 1 (up) restores it. Returns false so click
	 * handling still runs.
	 */
	public final boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == 0) {
			((TextView) v.findViewWithTag("mText")).setTextColor(v
					.getResources().getColor(2131230829));
		} else if (event.getAction() == 1) {
			((TextView) v.findViewWithTag("mText")).setTextColor(v
					.getResources().getColor(2131230828));
		}
		return false;
	}
}
