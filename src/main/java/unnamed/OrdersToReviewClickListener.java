package unnamed;

import android.view.View;

import cn.zhui.client2736040.view.WeShopUserInfoView;

public final class OrdersToReviewClickListener implements View.OnClickListener {

	private WeShopUserInfoView view;
	
	public OrdersToReviewClickListener(WeShopUserInfoView view) {
		this.view = view;
	}
	
	@Override
	public final void onClick(View v) {
		// Records action code 232 on the view, then opens the FilterType=6 list through FilterLoadTask
		// in mode 1.
		ActionItem scoreActionItem = new ActionItem();
		scoreActionItem.actionType = 232;
		WeShopUserInfoView.setActionCode(view, 232);
		scoreActionItem.actionParam = "FilterType=6";
		new FilterLoadTask(WeShopUserInfoView.getActivity(view), scoreActionItem, 1, null, null, null).execute();
	}

}
