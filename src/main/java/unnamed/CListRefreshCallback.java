/*
 * Runs CListFullView.refresh on the wrapped list view whenever the callback is called.
 */
package unnamed;

import cn.zhui.client2736040.view.CListFullView;

public final class CListRefreshCallback implements Callback
{
	private CListFullView listView;

  public CListRefreshCallback(CListFullView listView)
  {
    this.listView = listView;
  }

  @Override
  public final void call()
  {
    CListFullView.refresh(this.listView);
  }
}
