/*
 * Parses a freight answer into its status and one ShippingFeeItem per entry of items.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * The cart's freight per seller group for a receiver.
 */
public class ShippingFeeResult
{
  public ActionResult status;
  public ArrayList items = new ArrayList();

  public ShippingFeeResult(String json) throws Exception
  {
    JSONObject o = new JSONObject(json);
    status = new ActionResult(o.optJSONObject("StatusInfo"));
    JSONArray a = o.optJSONArray("items");
    // A missing items array leaves the list empty. An entry that is not an object makes
    // getJSONObject throw.
    for (int i = 0; a != null && i < a.length(); i++)
      items.add(new ShippingFeeItem(a.getJSONObject(i)));
  }
}
