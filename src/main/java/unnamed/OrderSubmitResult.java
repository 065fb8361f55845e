/*
 * Parses the buy-now quote answer, leaving item, receiver and discount null when their objects are
 * absent.
 */
package unnamed;

import org.json.JSONObject;

/**
 * The buy-now quote: the item, the default receiver, and the freight and discount for the quantity.
 */
public class OrderSubmitResult
{
  public ActionResult status;
  public OrderItem item;
  public boolean hasReceiver;
  public ReceiverInfo receiver;
  public OptionList shipping;
  public OptionList discount;

  public OrderSubmitResult(String json) throws Exception
  {
    JSONObject o = new JSONObject(json);
    status = new ActionResult(o.optJSONObject("StatusInfo"));
    if (o.optJSONObject("item") != null)
      item = new OrderItem(o.optJSONObject("item"));
    // hasReceiver is read separately from receiver and is false when absent.
    hasReceiver = o.optBoolean("hasReceiver");
    if (o.optJSONObject("receiver") != null)
      receiver = new ReceiverInfo(o.optJSONObject("receiver"));
    // Unlike discount, shipping is always built, from an empty object if needed, giving count 0
    // and a null selection.
    shipping = new OptionList(o.optJSONObject("shipping") != null ? o.optJSONObject("shipping") : new JSONObject());
    if (o.optJSONObject("discount") != null)
      discount = new OptionList(o.optJSONObject("discount"));
  }
}
