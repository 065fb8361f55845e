/*
 * Tab click handler: it makes the tab's action the grid's current action and asks the grid to
 * reload its items for that action.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2736040.view.CListGridView;

final class TabClickListener
  implements View.OnClickListener
{
  TabClickListener(TabListAdapter adapter, ActionItem item)
  {
    this.adapter = adapter;
    this.item = item;
  }

  public final void onClick(View view) {
	  CListGridView.setCurrentAction(this.adapter.gridView, this.item);
	  CListGridView.reloadItems(this.adapter.gridView);
  }

  private TabListAdapter adapter;
  private ActionItem item;
}
