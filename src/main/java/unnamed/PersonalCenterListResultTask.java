/*
 * Applies one page of the first personal-center list on the UI thread. It drops items without
 * detail content, records the page index and count, marks the list fully loaded on the last page,
 * then appends to the shown items for later pages or replaces them for page 1, reusing the adapter
 * during a refresh or creating a new one otherwise. The empty view shows when no items remain.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2736040.view.WeShopPersonalCenterView;

final class PersonalCenterListResultTask
  implements Runnable
{

    PersonalCenterListResultTask(PersonalCenterListTask personalcenterlisttask, HomePageResult homepageresult)
    {
        task = personalcenterlisttask;
        result = homepageresult;
    }

    @Override
    public final void run()
    {
label0:
        {
            // Removing shifts later items left, so i steps back to check the item that moved into
            // slot i; e.g. [a, b, c, d] with null content at b and c ends as [a, d].
            for(int i = 0;; i++)
            {
                if(i >= result.items.size())
                    break label0;
                if(((WeShopUserInfoModel)result.items.get(i)).detail.content == null)
                {
                    result.items.remove(i);
                    i--;
                }
            }
        }
        WeShopPersonalCenterView.setFirstPageIndex(task.view, result.paging.pageIndex);
        WeShopPersonalCenterView.setFirstPageCount(task.view, result.paging.pageCount);
        // An index equal to the count means the last page arrived, e.g. page 3 of 3; otherwise
        // more can load.
        if(WeShopPersonalCenterView.getFirstPageIndex(task.view) == WeShopPersonalCenterView.getFirstPageCount(task.view))
            WeShopPersonalCenterView.getListView(task.view).allLoaded = true;
        else
            WeShopPersonalCenterView.getListView(task.view).allLoaded = false;
        WeShopPersonalCenterView.getProgressDialog(task.view).dismiss();
        WeShopPersonalCenterView.setFirstResult(task.view, result);
        if(WeShopPersonalCenterView.getFirstPageIndex(task.view) > 1)
        {
            WeShopPersonalCenterView.getFirstItems(task.view).addAll(result.items);
            WeShopPersonalCenterView.getFirstAdapter(task.view).notifyDataSetChanged();
        } else
        {
            WeShopPersonalCenterView.setFirstItems(task.view, result.items);
            // A refresh reuses the existing adapter and clears the refreshing flag; a first load
            // builds and attaches a new adapter.
            if(WeShopPersonalCenterView.isRefreshing(task.view) && WeShopPersonalCenterView.getFirstAdapter(task.view) != null)
            {
                WeShopPersonalCenterView.getFirstAdapter(task.view).items = result.items;
                WeShopPersonalCenterView.getFirstAdapter(task.view).notifyDataSetChanged();
                WeShopPersonalCenterView.setRefreshing(task.view, false);
            } else
            {
                WeShopPersonalCenterView.setFirstAdapter(task.view, new PersonalCenterAdapter(task.view, WeShopPersonalCenterView.getActivity(task.view), WeShopPersonalCenterView.getFirstItems(task.view)));
                WeShopPersonalCenterView.getListView(task.view).setAdapter(WeShopPersonalCenterView.getFirstAdapter(task.view));
            }
        }
        // Checked after appending, so a later page with no items still keeps the list visible.
        if(WeShopPersonalCenterView.getFirstItems(task.view).size() > 0)
        {
            WeShopPersonalCenterView.getEmptyView(task.view).setVisibility(View.GONE);
            WeShopPersonalCenterView.getListView(task.view).setVisibility(View.VISIBLE);
            return;
        } else
        {
            WeShopPersonalCenterView.getEmptyView(task.view).setVisibility(View.VISIBLE);
            WeShopPersonalCenterView.getListView(task.view).setVisibility(View.GONE);
            return;
        }
    }

    private PersonalCenterListTask task;
    private HomePageResult result;
}
