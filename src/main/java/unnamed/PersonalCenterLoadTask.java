/*
 * Loads the home page for the view's action item, starting at the view's first page index with 20
 * as the other argument. On success it posts a success task to the view's UI handler. An
 * unsuccessful status posts nothing, and an exception posts a failure task.
 */
package unnamed;

import cn.zhui.client2736040.view.WeShopPersonalCenterView;

public final class PersonalCenterLoadTask
  implements Runnable
{
  public PersonalCenterLoadTask(WeShopPersonalCenterView weShopPersonalCenterView)
  {
    this.view = weShopPersonalCenterView;
  }

  public final void run()
  {
    try
    {
      HomePageResult homePage = ActionApi.loadHomePage(WeShopPersonalCenterView.getActivity(this.view), WeShopPersonalCenterView.getActionItem(this.view).actionParam, WeShopPersonalCenterView.getFirstPageIndex(this.view), 20);
      if (homePage.status.success)
      {
        WeShopPersonalCenterView.getUiHandler(this.view).post(new PersonalCenterLoadSuccessTask(this, homePage));
      }
    }
    catch (Exception e)
    {
      WeShopPersonalCenterView.getUiHandler(this.view).post(new PersonalCenterLoadFailureTask(this));
      e.printStackTrace();
    }
  }

  final WeShopPersonalCenterView view;
}
