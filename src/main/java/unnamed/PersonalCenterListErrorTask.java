package unnamed;

import cn.zhui.client2736040.view.WeShopPersonalCenterView;

/**
 * Posted on an exception or an unsuccessful status; only dismisses the progress dialog and leaves
 * paging unchanged.
 */
final class PersonalCenterListErrorTask
  implements Runnable
{

    PersonalCenterListErrorTask(PersonalCenterListTask personalcenterlisttask)
    {
        task = personalcenterlisttask;
    }

    @Override
    public final void run()
    {
        WeShopPersonalCenterView.getProgressDialog(task.view).dismiss();
    }

    private PersonalCenterListTask task;
}
