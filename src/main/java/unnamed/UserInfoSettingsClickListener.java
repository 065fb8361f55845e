/*
 * Opens the options list from the user-info screen, marked as extended and as coming from user
 * info, and starts it for result with code 60234.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2736040.OptionListActivity;
import cn.zhui.client2736040.view.WeShopUserInfoView;

public final class UserInfoSettingsClickListener implements View.OnClickListener {

	private WeShopUserInfoView view;
	
	public UserInfoSettingsClickListener(WeShopUserInfoView view) {
		this.view = view;
	}
	
	@Override
	public final void onClick(View v) {
		Intent optionListIntent = new Intent(WeShopUserInfoView.getActivity(view), OptionListActivity.class);
		optionListIntent.putExtra("isExtends", true);
		optionListIntent.putExtra("isFromUserInfo", true);
		// HideAccount is sent as true for "1" and false for "0"; any other value leaves the extra
		// unset. getHideAccount must not return null, because equals is called on its result.
		if(WeShopUserInfoView.getHideAccount(view).equals("1"))
			optionListIntent.putExtra("HideAccount", true);
		else if(WeShopUserInfoView.getHideAccount(view).equals("0"))
			optionListIntent.putExtra("HideAccount", false);
		WeShopUserInfoView.getActivity(view).startActivityForResult(optionListIntent, 60234);
	}

}
