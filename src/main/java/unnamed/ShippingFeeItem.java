package unnamed;

import org.json.JSONObject;

/**
 * The freight of one cart group.
 */
public class ShippingFeeItem
{
  public int groupId;
  public ShippingFeeDetail detail;

  public ShippingFeeItem(JSONObject o)
  {
    groupId = o.optInt("groupId");
    detail = new ShippingFeeDetail(o.optJSONObject("detail"));
  }
}
