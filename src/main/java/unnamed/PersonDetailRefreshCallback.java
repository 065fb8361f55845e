/*
 * Callback that passes the page view's currently loaded page data to its activity's applyResult.
 */
package unnamed;

import cn.zhui.client2736040.view.PersonDetailPageView;

public final class PersonDetailRefreshCallback implements Callback
{
    private PersonDetailPageView view;

    public PersonDetailRefreshCallback(PersonDetailPageView view)
    {
        this.view = view;
    }

    @Override
    public final void call()
    {
        PersonDetailPageView.getActivity(view).applyResult(PersonDetailPageView.getPageData(view));
    }
}
