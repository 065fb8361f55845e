/*
 * Click handler that launches the model's tertiary link action from the user info view's activity,
 * with no extra argument; tertiaryLink must be set when the click arrives.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2736040.view.WeShopUserInfoView;

public final class UserInfoTertiaryLinkClickListener implements View.OnClickListener
{
  private WeShopUserInfoView userInfoView;
  private WeShopUserInfoModel model;

  public UserInfoTertiaryLinkClickListener(WeShopUserInfoView userInfoView, WeShopUserInfoModel model)
  {
    this.userInfoView = userInfoView;
    this.model = model;
  }

  @Override
  public final void onClick(View view)
  {
    ActionLauncher.launch(WeShopUserInfoView.getActivity(this.userInfoView), this.model.tertiaryLink.action, null);
  }
}
