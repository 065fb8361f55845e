package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import cn.zhui.client2736040.R;
import cn.zhui.client2736040.component.ImgTxtButton;

public final class ImgTxtButtonTouchListener implements View.OnTouchListener {
	public ImgTxtButtonTouchListener(ImgTxtButton button) {
	}

	/**
	 * Down sets the pressed colour and up restores it. Returns false so click
	 * handling still runs.
	 */
	public final boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			((TextView) v.findViewWithTag("mText")).setTextColor(v
					.getResources().getColor(R.color.button_text_pressed));
		} else if (event.getAction() == MotionEvent.ACTION_UP) {
			((TextView) v.findViewWithTag("mText")).setTextColor(v
					.getResources().getColor(R.color.button_text_normal));
		}
		return false;
	}
}
