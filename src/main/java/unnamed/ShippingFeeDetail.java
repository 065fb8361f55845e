package unnamed;

import org.json.JSONObject;

/**
 * code -1 or 0: no freight can be given (message says why); 1: message is the title and fee the freight.
 */
public class ShippingFeeDetail
{
  public int code;
  public String message;
  public ShippingFee fee;

  public ShippingFeeDetail(JSONObject o)
  {
    code = o.optInt("code");
    message = o.optString("message");
    if (o.optJSONObject("fee") != null)
      fee = new ShippingFee(o.optJSONObject("fee"));
  }
}
