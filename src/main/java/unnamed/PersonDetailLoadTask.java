/*
 * Loads the person detail page data for the view's action item and hands it to the view. A loading
 * flag on the view stops a second run while one is going. Every path that passes that check clears
 * the flag and dismisses the progress dialog. Failures go to the handler: a failed status as a
 * result message, and an exception as a retry dialog.
 */
package unnamed;

import cn.zhui.client2736040.view.PersonDetailPageView;

public final class PersonDetailLoadTask implements Runnable
{
    final PersonDetailPageView view;

    public PersonDetailLoadTask(PersonDetailPageView view)
    {
        this.view = view;
    }

    @Override
    public final void run()
    {
        // A run while loading is already set returns at once, without touching the flag or the
        // dialog.
        if (!PersonDetailPageView.isLoading(view))
        {
            PersonDetailPageView.setLoading(view, true);
            ActionApi.log("AppDebug", "StartLoadingHtml");
            try
            {
                PersonDetailPageView.setPageData(view, ActionApi.loadPage(PersonDetailPageView.getActivity(view), PersonDetailPageView.getActionItem(view).zid, PersonDetailPageView.getActionItem(view).actionId, "", PersonDetailPageView.getActionItem(view).actionParam, 1, 0, "", "", 200, PersonDetailPageView.getActionItem(view), true));
                ActionApi.log("AppDebug", "EndLoadingHtml");
                // A failed status goes to PersonDetailResultPoster, which shows it through the
                // view's showResult.
                if (!PersonDetailPageView.getPageData(view).status.success)
                {
                    ActionResult result = PersonDetailPageView.getPageData(view).status;
                    PersonDetailPageView.setLoading(view, false);
                    PersonDetailPageView.getProgressDialog(view).dismiss();
                    PersonDetailPageView.getHandler(view).post(new PersonDetailResultPoster(this, result));
                    return;
                }
                PersonDetailPageView.showDetail(view, PersonDetailPageView.getActivity(view), PersonDetailPageView.getPageData(view).personDetail);
                PersonDetailPageView.setLoading(view, false);
                PersonDetailPageView.getProgressDialog(view).dismiss();
                return;
            }
            catch (Exception exception)
            {
                exception.printStackTrace();
                PersonDetailPageView.setLoading(view, false);
                PersonDetailPageView.getProgressDialog(view).dismiss();
                // The error runnable offers a retry, which runs the view's load runnable again on
                // a new thread.
                PersonDetailPageView.getHandler(view).post(new PersonDetailErrorRunnable(this, exception));
                return;
            }
        } else
        {
            return;
        }
    }
}
