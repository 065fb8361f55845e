/*
 * On click, builds an action of type 200009 for the shown user's id and opens it through
 * ActionLauncher.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2736040.view.WeShopUserInfoView;

public final class ViewProfileClickListener implements View.OnClickListener {

	private WeShopUserInfoView view;
	private WeShopUserInfoModel userInfo;
	
	public ViewProfileClickListener(WeShopUserInfoView view, WeShopUserInfoModel userInfo) {
		this.view = view;
		this.userInfo = userInfo;
	}
	
	@Override
	public final void onClick(View v) {
		ActionItem scoreActionItem = new ActionItem();
		scoreActionItem.actionType = 200009;
		// The param is a query fragment that starts with '&'; for example, uid 42 gives
		// "&hpUid=42".
		scoreActionItem.actionParam = "&hpUid=" + userInfo.userInfo.uid;
		ActionLauncher.launch(WeShopUserInfoView.getActivity(view), scoreActionItem, null);
	}

}
