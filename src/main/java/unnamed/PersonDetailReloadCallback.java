/*
 * Refresh listener that reloads the person detail page through the view's loadData with the view's
 * activity.
 */
package unnamed;

import cn.zhui.client2736040.view.PersonDetailPageView;

public final class PersonDetailReloadCallback implements RefreshListener
{
    private PersonDetailPageView view;

    public PersonDetailReloadCallback(PersonDetailPageView view)
    {
        this.view = view;
    }

    @Override
    public final void onRefresh()
    {
        PersonDetailPageView.loadData(view, PersonDetailPageView.getActivity(view));
    }
}
