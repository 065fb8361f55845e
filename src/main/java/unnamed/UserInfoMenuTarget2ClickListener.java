/*
 * Click handler that launches the action of the model's menu target at index 2 in the user info
 * view's activity; the menu needs an entry at that index when clicked.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2736040.view.WeShopUserInfoView;

public final class UserInfoMenuTarget2ClickListener implements View.OnClickListener
{
  private WeShopUserInfoView userInfoView;
  private WeShopUserInfoModel model;

  public UserInfoMenuTarget2ClickListener(WeShopUserInfoView userInfoView, WeShopUserInfoModel model)
  {
    this.userInfoView = userInfoView;
    this.model = model;
  }

  @Override
  public final void onClick(View view)
  {
    ActionLauncher.launch(WeShopUserInfoView.getActivity(this.userInfoView), ((ActionTarget)this.model.menu.targets.get(2)).action, null);
  }
}
