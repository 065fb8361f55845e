package unnamed;

/**
 * A view's reload, started from its host.
 */
public interface RefreshListener
{
  void onRefresh();
}
