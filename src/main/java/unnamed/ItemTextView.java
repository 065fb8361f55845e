/*
 * Inflates one text item of a module page and styles it from a ModuleStyle. The style sets a
 * column-based width, single-line mode, colour and alignment. The first item uses the highlight
 * colour and style mode 1, and every other item uses mode 2.
 */
package unnamed;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;

import cn.zhui.client2736040.R;
import cn.zhui.client2736040.component.FrameTextView;
import cn.zhui.client2736040.component.ModulePageLayout;

public final class ItemTextView extends LinearLayout {
	public FrameTextView itemText;

	public ItemTextView(ModulePageLayout parent, Context context,
			ModuleStyle style, boolean isFirst) {
		super(context);
		inflate(context, R.layout.module_item_text, this);
		itemText = ((FrameTextView) findViewById(R.id.itemText));

		if (style.columns > 0) {
			if (style.displayType > 1) {
				// The width is the layout width minus 20, divided by the number of columns, minus
				// 3, using integer division. For example, 700 wide with 3 columns gives 680 / 3 -
				// 3 = 223.
				itemText.getLayoutParams().width = (ModulePageLayout.getLayoutWidth(parent) - 20)
						/ style.columns - 3;

				if (style.displayType == 3) {
					// Only display type 3 makes the item single-line. Types 2 and above still get
					// the column width.
					itemText.setSingleLine(true);
				}
			}
		}

		itemText.applyStyle(style, isFirst ? 1 : 2, ModulePageLayout.getActivity(parent));

		if (isFirst) {
			itemText.setTextColor(style.highlightTextColor);
		} else {
			itemText.setTextColor(style.textColor);
		}

		// The size and padding are fixed and set after applyStyle, so they replace any values it
		// set.
		itemText.setTextSize(15.0F);
		itemText.setPadding(10, 10, 10, 10);

		// Alignment 1 centres the text, 2 aligns it left and 3 aligns it right. Any other value
		// keeps the inflated gravity.
		switch (style.alignment) {
		case 1:
			itemText.setGravity(Gravity.CENTER);
			break;
		case 2:
			itemText.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
			break;
		case 3:
			itemText.setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
			break;
		}
	}
}
