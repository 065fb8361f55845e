package unnamed;

import cn.zhui.client2736040.BaseActivity;
import cn.zhui.client2736040.R;
import cn.zhui.client2736040.view.CListGridView;

/**
 * Shows a loaded page of a CListGridView: the tabs, then the page's category
 * cells or, without categories, its images. A failure shows its message.
 */
final class GridUpdater implements Runnable
{
  private CListGridView view;

  GridUpdater(CListGridView view)
  {
    this.view = view;
  }

  public final void run()
  {
    FavoriteListResult result = CListGridView.getResult(this.view);
    BaseActivity activity = CListGridView.getHostActivity(this.view);
    CListGridView.getProgressDialog(this.view).dismiss();
    CListGridView.setLoading(this.view, false);
    if ((result == null) || !result.status.success)
    {
      ActionLauncher.showError(activity, result == null ? activity.getString(R.string.link_err_error) : result.status.message, result == null ? null : result.status);
      return;
    }
    // fresh tabs each time: a category cell sets its id as the current tab's query (GridItemClickListener)
    CListGridView.getTabs(this.view).clear();
    CListGridView.getTabs(this.view).addAll(result.tabs);
    if (CListGridView.getTabAdapter(this.view) == null)
    {
      CListGridView.getTabView(this.view).setNumColumns(result.tabs.size());
      CListGridView.setTabAdapter(this.view, new TabListAdapter(this.view, CListGridView.getTabs(this.view)));
      CListGridView.getTabView(this.view).setAdapter(CListGridView.getTabAdapter(this.view));
    }
    CListGridView.getTabAdapter(this.view).notifyDataSetChanged();
    CListGridView.getGalleryItems(this.view).clear();
    CListGridView.getGalleryItems(this.view).addAll(result.items);
    CListGridView.getGridItems(this.view).clear();
    CListGridView.getGridItems(this.view).addAll(result.gridItems);
    if (result.gridItems.isEmpty())
      CListGridView.getGridView(this.view).setAdapter(new GridImageAdapter(this.view, activity));
    else
      CListGridView.getGridView(this.view).setAdapter(new GridItemAdapter(this.view, activity));
  }
}
