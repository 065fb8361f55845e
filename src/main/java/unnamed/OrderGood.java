package unnamed;

import org.json.JSONObject;

/**
 * A good in a cart group or in an order.
 */
public class OrderGood
{
  public long itemId;
  public long orderId;
  public String name;
  public String imageUrl;
  public String price;
  public int quantity;

  public OrderGood(JSONObject o)
  {
    itemId = o.optLong("itemId");
    orderId = o.optLong("orderId");
    name = o.optString("name");
    imageUrl = o.optString("imageUrl");
    price = o.optString("price");
    quantity = o.optInt("quantity");
  }
}
