/*
 * Keeps the text of a MyRange input to at most five characters and no higher than the range
 * maximum. After each change, it reports the parsed value to the range listener.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import cn.zhui.client2736040.component.MyRange;

public final class RangeTextWatcher implements TextWatcher {
	private MyRange range;

	public RangeTextWatcher(MyRange range) {
		this.range = range;
	}

	public final void afterTextChanged(Editable editable) {
		// Empty or non-numeric text throws NumberFormatException. The exception is caught, so the
		// listener is simply not called.
		try {
			if (MyRange.getListener(range) != null)
				MyRange.getListener(range).onValueChanged(
						Integer.parseInt(MyRange.getInput(range).getText().toString()));
		} catch (NumberFormatException e) {
		}
	}

	public final void beforeTextChanged(CharSequence text,
			int start, int count, int after) {
	}

	public final void onTextChanged(CharSequence text,
			int start, int before, int count) {
		// Longer text is cut to its first five characters, so 123456 becomes 12345. The setText
		// call runs this watcher again on the shortened text.
		if (text.length() > 5)
			MyRange.getInput(range).setText(
					text.subSequence(0, 5));
		// The input's text, capped above, is compared. Example: with max 100, typing 250 replaces the
		// text with 100.
		if ((text.length() != 0)
				&& (Integer.parseInt(MyRange.getInput(range).getText().toString()) > MyRange.getMax(range)))
			MyRange.getInput(range).setText("" + MyRange.getMax(range));
		// Puts the cursor after the last character, which keeps it at the end after any
		// replacement made above.
		MyRange.getInput(range).setSelection(MyRange.getInput(range).getText().length());
	}
}
