package unnamed;

import org.json.JSONObject;

/**
 * The answer to a cart submit: the new orders' ids and whether they need paying.
 */
public class SubmitOrderResult
{
  public ActionResult status;
  public boolean needPay;
  public String tids;

  public SubmitOrderResult(String json) throws Exception
  {
    JSONObject o = new JSONObject(json);
    status = new ActionResult(o.optJSONObject("StatusInfo"));
    needPay = o.optBoolean("needPay");
    tids = o.optString("tids");
  }
}
