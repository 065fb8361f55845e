package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * One page of the user's orders and the number of orders in all pages.
 */
public class OrderListResult
{
  public ActionResult status;
  public int totalCount;
  public ArrayList orders = new ArrayList();

  public OrderListResult(String json) throws Exception
  {
    JSONObject o = new JSONObject(json);
    status = new ActionResult(o.optJSONObject("StatusInfo"));
    totalCount = o.optInt("totalCount");
    JSONArray a = o.optJSONArray("orders");
    for (int i = 0; a != null && i < a.length(); i++)
      orders.add(new OrderGroup(a.getJSONObject(i)));
  }
}
