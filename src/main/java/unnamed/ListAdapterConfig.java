package unnamed;

/**
 * How a BaseListAdapter draws an entry its subclass does not bind (the load row at the end).
 */
public class ListAdapterConfig
{
  public String loadText = "";
}
