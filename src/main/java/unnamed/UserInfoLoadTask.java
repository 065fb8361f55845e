/*
 * Fetches the profile off the UI thread through ActionApi.loadUserInfo, using the view's action
 * parameter. onPostExecute then runs on the UI thread and shows either an error or the user info.
 */
package unnamed;

import android.os.AsyncTask;

import cn.zhui.client2736040.R;
import cn.zhui.client2736040.view.WeShopUserInfoView;

/**
 * Loads the profile page's user in the background and shows it, or the reason it failed.
 */
public final class UserInfoLoadTask extends AsyncTask
{
  private WeShopUserInfoView view;

  public UserInfoLoadTask(WeShopUserInfoView view)
  {
    this.view = view;
  }

  @Override
  protected final Object doInBackground(Object[] params)
  {
    try
    {
      return ActionApi.loadUserInfo(WeShopUserInfoView.getActivity(this.view), WeShopUserInfoView.getActionItem(this.view).actionParam);
    }
    catch (Exception e)
    {
      e.printStackTrace();
      // Any failure becomes null, which onPostExecute turns into the generic link error text.
      return null;
    }
  }

  @Override
  protected final void onPostExecute(Object object)
  {
    UserInfoResult result = (UserInfoResult)object;
    // There are three outcomes. A null result shows link_err_error, and a failed status shows the
    // server's message. Success shows result.info, which is null if the answer had no info.
    if (result == null)
      WeShopUserInfoView.showError(this.view, WeShopUserInfoView.getActivity(this.view).getString(R.string.link_err_error));
    else if (!result.status.success)
      WeShopUserInfoView.showError(this.view, result.status.message);
    else
      WeShopUserInfoView.show(this.view, result.info);
  }
}
