package unnamed;

import org.json.JSONObject;

/**
 * A freight amount and its display text.
 */
public class ShippingFee
{
  public String amount;
  public String text;

  public ShippingFee(JSONObject o)
  {
    amount = o.optString("amount");
    text = o.optString("text");
  }

  public String getText()
  {
    return text;
  }
}
