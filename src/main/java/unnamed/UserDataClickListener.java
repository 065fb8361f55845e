package unnamed;

import android.view.View;

import cn.zhui.client2736040.view.WeShopUserInfoView;

public final class UserDataClickListener implements View.OnClickListener {

	private WeShopUserInfoView view;
	
	public UserDataClickListener(WeShopUserInfoView view) {
		this.view = view;
	}
	
	@Override
	public final void onClick(View v) {
		ActionItem userDataActionItem = new ActionItem();
		userDataActionItem.actionType = 262;
		// Opens action 262 through UserDataTask in mode 1, with no inner item, container or layout
		// params.
		new UserDataTask(WeShopUserInfoView.getActivity(view), userDataActionItem, 1, null, null, null).execute();
	}

}
