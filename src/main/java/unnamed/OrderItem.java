/*
 * Reads the buy-now item from a JSON object; absent strings become empty and absent numbers become
 * 0.
 */
package unnamed;

import org.json.JSONObject;

/**
 * The item being bought now and the quantity chosen.
 */
public class OrderItem
{
  public String productId;
  public String specId;
  public String title;
  public String imageUrl;
  public TextValue price;
  public int stock;
  public int quantity;

  public OrderItem(JSONObject o)
  {
    productId = o.optString("productId");
    specId = o.optString("specId");
    title = o.optString("title");
    imageUrl = o.optString("imageUrl");
    price = new TextValue(o.optJSONObject("price"));
    stock = o.optInt("stock");
    // Quantity falls back to 1 rather than 0 when the field is absent.
    quantity = o.optInt("quantity", 1);
  }
}
