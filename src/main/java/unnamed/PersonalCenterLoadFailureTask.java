package unnamed;

import cn.zhui.client2736040.view.WeShopPersonalCenterView;

/**
 * Ends a failed reload of the personal center: the progress dialog goes, the shown lists stay.
 */
final class PersonalCenterLoadFailureTask
  implements Runnable
{
  private PersonalCenterLoadTask task;

  PersonalCenterLoadFailureTask(PersonalCenterLoadTask task)
  {
    this.task = task;
  }

  @Override
  public final void run()
  {
    WeShopPersonalCenterView.getProgressDialog(this.task.view).dismiss();
  }
}
