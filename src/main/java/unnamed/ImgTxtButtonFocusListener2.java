package unnamed;

import android.view.View;
import android.widget.TextView;

import cn.zhui.client2736040.component.ImgTxtButton;

public final class ImgTxtButtonFocusListener2 implements View.OnFocusChangeListener {
	public ImgTxtButtonFocusListener2(ImgTxtButton paramImgTxtButton) {
	}

	/**
	 * The view must hold a TextView tagged "mText", or this fails when focus changes.
	 */
	public final void onFocusChange(View v, boolean hasFocus) {
		if (hasFocus) {
			((TextView) v.findViewWithTag("mText")).setTextColor(v
					.getResources().getColor(2131230829));
		} else
			((TextView) v.findViewWithTag("mText")).setTextColor(v
					.getResources().getColor(2131230828));
	}
}
