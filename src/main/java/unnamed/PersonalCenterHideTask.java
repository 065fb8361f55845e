/*
 * Sets the personal center's notice view to GONE when run, so it takes no layout space; nothing
 * here shows it again.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2736040.view.WeShopPersonalCenterView;

/**
 * Hides the notice view.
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
        WeShopPersonalCenterView.getNoticeView(view).setVisibility(View.GONE);
    }

    private WeShopPersonalCenterView view;
}
