/*
 * Click handler that launches the detail action, not the plain action, of the model's secondary
 * link from the user info view's activity; secondaryLink must be set.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2736040.view.WeShopUserInfoView;

public final class UserInfoSecondaryDetailClickListener implements View.OnClickListener
{
  private WeShopUserInfoView userInfoView;
  private WeShopUserInfoModel model;

  public UserInfoSecondaryDetailClickListener(WeShopUserInfoView userInfoView, WeShopUserInfoModel model)
  {
    this.userInfoView = userInfoView;
    this.model = model;
  }

  @Override
  public final void onClick(View view)
  {
    ActionLauncher.launch(WeShopUserInfoView.getActivity(this.userInfoView), this.model.secondaryLink.detailAction, null);
  }
}
