/*
 * On click, launches action type 232 for the current primary user id through ActionLauncher, or
 * shows a short require-login toast when no user is set.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import cn.zhui.client2736040.MyApplication;
import cn.zhui.client2736040.R;
import cn.zhui.client2736040.view.WeShopLoginView;

public final class MyOrdersClickListener implements View.OnClickListener {

	private WeShopLoginView loginView;
	
	public MyOrdersClickListener(WeShopLoginView view) {
		loginView = view;
	}
	
	@Override
	public final void onClick(View v) {
		// An empty id counts as logged out, the same as null.
		if (MyApplication.primaryUserId != null && !MyApplication.primaryUserId.equals("")) {
			ActionItem action = new ActionItem() ;
			// The page size of 20 and page number of 10 go to the launched action as fixed values.
			action.pageSize = 20 ;
			action.pageNo = 10 ;
			action.userId = MyApplication.primaryUserId ;
			action.actionType = 232 ;
			ActionLauncher.launch(WeShopLoginView.getActivity(loginView), action, null) ;
		} else {
			Toast.makeText(WeShopLoginView.getActivity(loginView), WeShopLoginView.getActivity(loginView).getResources().getString(R.string.require_login), Toast.LENGTH_SHORT).show();
		}
	}
}
