/*
 * Fetches the current page of the second personal-center list off the UI thread, 20 items per
 * page, from the page URL with kid=3 appended. Success posts PersonalCenterSecondListResultTask;
 * an unsuccessful status or an exception posts PersonalCenterSecondListErrorTask.
 */
package unnamed;

import cn.zhui.client2736040.view.WeShopPersonalCenterView;

public final class PersonalCenterSecondListTask
  implements Runnable
{

    public PersonalCenterSecondListTask(WeShopPersonalCenterView weshoppersonalcenterview)
    {
        view = weshoppersonalcenterview;
    }

    @Override
    public final void run()
    {
        HomePageResult homepageresult;
        try
        {
            // Only the kid value and the page index separate this request from the first list's.
            String url = (new StringBuilder()).append(WeShopPersonalCenterView.getPageInfo(view).url).append("&kid=3").toString();
            homepageresult = ActionApi.getItemList(WeShopPersonalCenterView.getActivity(view), url, WeShopPersonalCenterView.getSecondPageIndex(view), 20);
            // An unsuccessful status posts the error task, which dismisses the progress dialog.
            if(homepageresult.status.success)
            {
                WeShopPersonalCenterView.getUiHandler(view).post(new PersonalCenterSecondListResultTask(this, homepageresult));
                return;
            }
            WeShopPersonalCenterView.getUiHandler(view).post(new PersonalCenterSecondListErrorTask(this));
        }
        catch(Exception exception)
        {
            WeShopPersonalCenterView.getUiHandler(view).post(new PersonalCenterSecondListErrorTask(this));
            exception.printStackTrace();
            return;
        }
        return;
    }

    /**
     * Read by the result and error tasks to reach the view.
     */
    final WeShopPersonalCenterView view;
}
