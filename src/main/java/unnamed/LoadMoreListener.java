package unnamed;

/**
 * Told where a list is scrolled, so that it can load its next page at the end.
 */
public interface LoadMoreListener
{
  void onScroll(int firstVisibleItem, int visibleItemCount, int totalItemCount);
}
