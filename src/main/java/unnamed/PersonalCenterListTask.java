/*
 * Fetches the current page of the first personal-center list off the UI thread, 20 items per page,
 * from the page URL with kid=4 appended. A successful result is posted to
 * PersonalCenterListResultTask; an unsuccessful status or an exception posts
 * PersonalCenterListErrorTask instead.
 */
package unnamed;

import cn.zhui.client2736040.view.WeShopPersonalCenterView;

public final class PersonalCenterListTask
  implements Runnable
{

    public PersonalCenterListTask(WeShopPersonalCenterView weshoppersonalcenterview)
    {
        view = weshoppersonalcenterview;
    }

    @Override
    public final void run()
    {
        HomePageResult homepageresult;
        try
        {
            String url = (new StringBuilder()).append(WeShopPersonalCenterView.getPageInfo(view).url).append("&kid=4").toString();
            // The first-list page index is read as stored; this task does not advance it.
            homepageresult = ActionApi.getItemList(WeShopPersonalCenterView.getActivity(view), url, WeShopPersonalCenterView.getFirstPageIndex(view), 20);
            // An unsuccessful status posts the error task, which dismisses the progress dialog.
            if(homepageresult.status.success)
            {
                WeShopPersonalCenterView.getUiHandler(view).post(new PersonalCenterListResultTask(this, homepageresult));
                return;
            }
            WeShopPersonalCenterView.getUiHandler(view).post(new PersonalCenterListErrorTask(this));
        }
        catch(Exception exception)
        {
            WeShopPersonalCenterView.getUiHandler(view).post(new PersonalCenterListErrorTask(this));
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
