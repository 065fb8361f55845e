/*
 * Handles a click on the finish screen by building an action with type 232 and parameter
 * "FilterType=0".
 */
package unnamed;

import android.view.View;

import cn.zhui.client2736040.view.WeShopFinishView;

public final class ShopFinishClickListener implements View.OnClickListener {
	private WeShopFinishView view;

	public ShopFinishClickListener(WeShopFinishView view) {
		this.view = view;
	}

	@Override
	public final void onClick(View v) {
		ActionItem action = new ActionItem();
		action.actionType = 232;
		action.actionParam = "FilterType=0";
		// Runs a FilterLoadTask with the host activity, target 1 and null for the remaining three
		// arguments.
		new FilterLoadTask(WeShopFinishView.getHostActivity(view), action, 1, null, null, null).execute();
	}
}
