/*
 * Shows a failed load's ActionResult through the person detail view's showResult.
 * PersonDetailLoadTask posts it to the handler.
 */
package unnamed;

import cn.zhui.client2736040.view.PersonDetailPageView;

final class PersonDetailResultPoster implements Runnable
{
    private PersonDetailLoadTask loader;
    private ActionResult result;

    PersonDetailResultPoster(PersonDetailLoadTask loader, ActionResult result)
    {
        this.loader = loader;
        this.result = result;
    }

    @Override
    public final void run()
    {
        loader.view.showResult(PersonDetailPageView.getActivity(loader.view), result);
    }
}
