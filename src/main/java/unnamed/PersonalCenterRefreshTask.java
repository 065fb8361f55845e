/*
 * Runs the personal center view's refresh as a Runnable, so the refresh can be posted or scheduled
 * like any other task.
 */
package unnamed;

import cn.zhui.client2736040.view.WeShopPersonalCenterView;

public final class PersonalCenterRefreshTask
  implements Runnable
{

    public PersonalCenterRefreshTask(WeShopPersonalCenterView weshoppersonalcenterview)
    {
        view = weshoppersonalcenterview;
    }

    @Override
    public final void run()
    {
        WeShopPersonalCenterView.refresh(view);
    }

    private WeShopPersonalCenterView view;
}
