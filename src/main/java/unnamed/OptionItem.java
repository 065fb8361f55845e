/*
 * A row of the option list: its title, and a type that selects the row's click handler in
 * OptionListAdapter.
 */
package unnamed;

import cn.zhui.client2736040.OptionListActivity;

public final class OptionItem {
	String title = "";
	int type = 0;

	public OptionItem(OptionListActivity activity, String title, int type) {
		this.title = title;
		this.type = type;
	}
}
