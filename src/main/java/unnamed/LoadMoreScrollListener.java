/*
 * Adapts AbsListView scroll callbacks to the one-method LoadMoreListener, passing every onScroll
 * position on unchanged.
 */
package unnamed;

import android.widget.AbsListView;

/**
 * Hands a list's scroll position to its LoadMoreListener.
 */
public final class LoadMoreScrollListener implements AbsListView.OnScrollListener
{
  private LoadMoreListener listener;

  public LoadMoreScrollListener(LoadMoreListener listener)
  {
    this.listener = listener;
  }

  public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount)
  {
    listener.onScroll(firstVisibleItem, visibleItemCount, totalItemCount);
  }

  /**
   * Scroll state changes are dropped; only the positions reach the listener.
   */
  public final void onScrollStateChanged(AbsListView view, int scrollState)
  {
  }
}
