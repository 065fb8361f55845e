package unnamed;

import cn.zhui.client2736040.view.WeShopPersonalCenterView;

/**
 * Posted on an exception or an unsuccessful status; only dismisses the progress dialog and leaves
 * the second list's paging unchanged.
 */
final class PersonalCenterSecondListErrorTask
  implements Runnable
{

    PersonalCenterSecondListErrorTask(PersonalCenterSecondListTask personalcenterlisttask)
    {
        task = personalcenterlisttask;
    }

    @Override
    public final void run()
    {
        WeShopPersonalCenterView.getProgressDialog(task.view).dismiss();
    }

    private PersonalCenterSecondListTask task;
}
