package unnamed;

import org.json.JSONObject;

/**
 * The orders to pay as one pay order: what the pay screen shows and what it hands to the payment
 * SDK (payInfo), with the key its answer is signed with.
 */
public class PayOrder
{
  public ActionResult status;
  public String title;
  public String amount;
  public String payInfo;
  public String signKey;

  public PayOrder(String json) throws Exception
  {
    JSONObject o = new JSONObject(json);
    status = new ActionResult(o.optJSONObject("StatusInfo"));
    title = o.optString("title");
    amount = o.optString("amount");
    payInfo = o.optString("payInfo");
    signKey = o.optString("signKey");
  }
}
