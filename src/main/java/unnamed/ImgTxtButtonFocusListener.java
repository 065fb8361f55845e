/*
 * Sets the text child tagged mText to the pressed button colour while the view has focus, and back
 * to the normal colour when focus leaves.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import cn.zhui.client2736040.R;
import cn.zhui.client2736040.component.ImgTxtButton;

public final class ImgTxtButtonFocusListener implements View.OnFocusChangeListener {
	/**
	 * The button argument is not kept. The colours are applied to whichever view the focus event
	 * reports.
	 */
	public ImgTxtButtonFocusListener(ImgTxtButton button) {
	}

	public final void onFocusChange(View v, boolean hasFocus) {
		if (hasFocus) {
			((TextView) v.findViewWithTag("mText")).setTextColor(v
					.getResources().getColor(R.color.button_text_pressed));
		} else
			((TextView) v.findViewWithTag("mText")).setTextColor(v
					.getResources().getColor(R.color.button_text_normal));
	}
}
