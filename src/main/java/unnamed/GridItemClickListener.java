/*
 * Selecting a grid item resets the grid to page 1, makes the item's id the current action's
 * parameter, marks the grid as loading, shows its progress dialog and runs the grid's load task on
 * a new thread.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2736040.view.CListGridView;

final class GridItemClickListener
  implements View.OnClickListener
{
  GridItemClickListener(GridItemAdapter adapter, GridItem item)
  {
    this.adapter = adapter;
    this.item = item;
  }

  public final void onClick(View view)
  {
	  CListGridView.setPage(this.adapter.gridView, 1);
	  CListGridView.getCurrentAction(this.adapter.gridView).actionParam = this.item.id;
	  
	  CListGridView.setLoading(this.adapter.gridView,true);
	  
	  CListGridView.getProgressDialog(this.adapter.gridView).show();
	  new Thread(CListGridView.getLoadTask(this.adapter.gridView)).start();
  }

  private GridItemAdapter adapter;
  private GridItem item;
}
