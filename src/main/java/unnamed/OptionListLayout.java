/*
 * Builds the option list screen: it inflates its layout into this view, stores the list on the
 * activity with one-pixel dividers, and then calls populateOptions with that activity.
 */
package unnamed;

import android.content.Context;
import android.widget.ListView;
import android.widget.RelativeLayout;

import cn.zhui.client2736040.OptionListActivity;
import cn.zhui.client2736040.R;

public final class OptionListLayout extends RelativeLayout{
	public OptionListLayout(OptionListActivity activity, Context context) {
		super(context);
		
		inflate(context, R.layout.option_list_layout, this);
		
		activity.listView = (ListView)this.findViewById(R.id.option_list);
		activity.listView.setDividerHeight(1);
		
		OptionListActivity.populateOptions( activity );
	}
}
