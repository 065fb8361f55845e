package unnamed;

import android.view.View;

import cn.zhui.client2736040.view.WeShopUserInfoView;

/**
 * Opens the secondary link's action when the fourth user info item is clicked.
 */
public final class UserInfoSecondaryLinkClickListener implements View.OnClickListener
{
  private WeShopUserInfoView userInfoView;
  private WeShopUserInfoModel model;

  public UserInfoSecondaryLinkClickListener(WeShopUserInfoView userInfoView, WeShopUserInfoModel model)
  {
    this.userInfoView = userInfoView;
    this.model = model;
  }

  @Override
  public final void onClick(View view)
  {
    ActionLauncher.launch(WeShopUserInfoView.getActivity(this.userInfoView), this.model.secondaryLink.action, null);
  }
}
