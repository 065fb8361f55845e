package unnamed;

import cn.zhui.client2736040.view.WeShopPersonalCenterView;

/**
 * Shows a loaded home content of the personal center: the user and the first list's page.
 */
public final class PersonalCenterLoadSuccessTask
  implements Runnable
{
  private PersonalCenterLoadTask task;
  private HomePageResult homePage;

  public PersonalCenterLoadSuccessTask(PersonalCenterLoadTask task, HomePageResult homePage)
  {
    this.task = task;
    this.homePage = homePage;
  }

  @Override
  public final void run()
  {
    WeShopPersonalCenterView.showUser(this.task.view, this.homePage);
    new PersonalCenterListResultTask(new PersonalCenterListTask(this.task.view), this.homePage).run();
  }
}
