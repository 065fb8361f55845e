package unnamed;

import org.json.JSONObject;

/**
 * The head row of a cart's seller group: the seller and the group's freight line.
 */
public class ShippingFeeRow
{
  public int groupId;
  public int sellerId;
  public String sellerName;
  public String title;
  public String fee;

  public ShippingFeeRow(JSONObject o)
  {
    groupId = o.optInt("groupId");
    sellerId = o.optInt("sellerId");
    sellerName = o.optString("sellerName");
    title = o.optString("title");
    fee = o.optString("fee");
  }
}
