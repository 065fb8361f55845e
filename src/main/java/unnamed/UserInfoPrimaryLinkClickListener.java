/*
 * Click handler that launches the model's primary link action from the user info view's activity,
 * with no extra argument; primaryLink must be set when the click arrives.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2736040.view.WeShopUserInfoView;

public final class UserInfoPrimaryLinkClickListener implements View.OnClickListener
{
  private WeShopUserInfoView userInfoView;
  private WeShopUserInfoModel model;

  public UserInfoPrimaryLinkClickListener(WeShopUserInfoView userInfoView, WeShopUserInfoModel model)
  {
    this.userInfoView = userInfoView;
    this.model = model;
  }

  @Override
  public final void onClick(View view)
  {
    ActionLauncher.launch(WeShopUserInfoView.getActivity(this.userInfoView), this.model.primaryLink.action, null);
  }
}
