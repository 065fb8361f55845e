package unnamed;

import android.view.View;

import cn.zhui.client2736040.view.WeShopUserInfoView;

public final class FriendDynamicClickListener implements View.OnClickListener {

	private WeShopUserInfoView view;
	
	public FriendDynamicClickListener(WeShopUserInfoView view) {
		this.view = view;
	}
	
	@Override
	public final void onClick(View v) {
		ActionItem friendDynamicActionItem = new ActionItem();
		friendDynamicActionItem.actionType = 262;
		// Opens action 262 through FriendDynamicLoadTask in mode 1, with no inner item, container or layout
		// params.
		new FriendDynamicLoadTask(WeShopUserInfoView.getActivity(view), friendDynamicActionItem, 1, null, null, null).execute();
	}

}
