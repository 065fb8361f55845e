/*
 * Applies one page of the second personal-center list on the UI thread, sharing the list view,
 * progress dialog, empty view and refreshing flag with the first list. It records page index and
 * count, marks the list fully loaded on the last page, then appends for later pages or replaces
 * items for page 1. Unlike the first list, no items are filtered out.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2736040.view.WeShopPersonalCenterView;

final class PersonalCenterSecondListResultTask
  implements Runnable
{

    PersonalCenterSecondListResultTask(PersonalCenterSecondListTask personalcenterlisttask, HomePageResult homepageresult)
    {
        task = personalcenterlisttask;
        result = homepageresult;
    }

    @Override
    public final void run()
    {
        WeShopPersonalCenterView.setSecondPageIndex(task.view, result.paging.pageIndex);
        WeShopPersonalCenterView.setSecondPageCount(task.view, result.paging.pageCount);
        // For example, page 2 of 5 leaves more to load, while page 5 of 5 sets allLoaded.
        if(WeShopPersonalCenterView.getSecondPageIndex(task.view) == WeShopPersonalCenterView.getSecondPageCount(task.view))
            WeShopPersonalCenterView.getListView(task.view).allLoaded = true;
        else
            WeShopPersonalCenterView.getListView(task.view).allLoaded = false;
        WeShopPersonalCenterView.getProgressDialog(task.view).dismiss();
        WeShopPersonalCenterView.setSecondResult(task.view, result);
        if(WeShopPersonalCenterView.getSecondPageIndex(task.view) > 1)
        {
            WeShopPersonalCenterView.getSecondItems(task.view).addAll(result.items);
            WeShopPersonalCenterView.getSecondAdapter(task.view).notifyDataSetChanged();
        } else
        {
            WeShopPersonalCenterView.setSecondItems(task.view, result.items);
            // During a refresh the existing adapter is handed the new list and the refreshing flag
            // clears; otherwise a new adapter is built and set on the shared list view.
            if(WeShopPersonalCenterView.isRefreshing(task.view) && WeShopPersonalCenterView.getSecondAdapter(task.view) != null)
            {
                WeShopPersonalCenterView.getSecondAdapter(task.view).items = result.items;
                WeShopPersonalCenterView.getSecondAdapter(task.view).notifyDataSetChanged();
                WeShopPersonalCenterView.setRefreshing(task.view, false);
            } else
            {
                WeShopPersonalCenterView.setSecondAdapter(task.view, new PersonalCenterAdapter(task.view, WeShopPersonalCenterView.getActivity(task.view), WeShopPersonalCenterView.getSecondItems(task.view)));
                WeShopPersonalCenterView.getListView(task.view).setAdapter(WeShopPersonalCenterView.getSecondAdapter(task.view));
            }
        }
        // Visibility follows the accumulated item list, not this page alone.
        if(WeShopPersonalCenterView.getSecondItems(task.view).size() > 0)
        {
            WeShopPersonalCenterView.getListView(task.view).setVisibility(View.VISIBLE);
            WeShopPersonalCenterView.getEmptyView(task.view).setVisibility(View.GONE);
            return;
        } else
        {
            WeShopPersonalCenterView.getListView(task.view).setVisibility(View.GONE);
            WeShopPersonalCenterView.getEmptyView(task.view).setVisibility(View.VISIBLE);
            return;
        }
    }

    private PersonalCenterSecondListTask task;
    private HomePageResult result;
}
