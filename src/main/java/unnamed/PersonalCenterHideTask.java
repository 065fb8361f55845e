package unnamed;

import cn.zhui.client2736040.view.WeShopPersonalCenterView;

/**
 * Hides the notice view; 8 is View.GONE.
 */
public final class PersonalCenterHideTask
  implements Runnable
{

    public PersonalCenterHideTask(WeShopPersonalCenterView weshoppersonalcenterview)
    {
        view = weshoppersonalcenterview;
    }

    @Override
    public final void run()
    {
        WeShopPersonalCenterView.getNoticeView(view).setVisibility(8);
    }

    private WeShopPersonalCenterView view;
}
