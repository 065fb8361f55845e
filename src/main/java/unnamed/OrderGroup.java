/*
 * Builds one order from an object of the order list, parsing its status, goods and actions into
 * OrderStatus, OrderGood and ActionItem.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * One order of the user with its goods and up to two action buttons.
 */
public class OrderGroup
{
  public long id;
  public String title;
  public String price;
  public OrderStatus status;
  public String toUid;
  /** Opened by a tap on the row. */
  public ActionItem action;
  public ArrayList goods = new ArrayList();
  public ArrayList actions = new ArrayList();

  public OrderGroup(JSONObject o) throws Exception
  {
    id = o.optLong("id");
    title = o.optString("title");
    price = o.optString("price");
    // An absent status is parsed from an empty object, so status is never null and its code is
    // then 0.
    status = new OrderStatus(o.optJSONObject("status") != null ? o.optJSONObject("status") : new JSONObject());
    toUid = o.optString("toUid");
    // Unlike status, action stays null when absent, so readers must check it before launching.
    if (o.optJSONObject("action") != null)
      action = new ActionItem(o.optJSONObject("action"));
    JSONArray a = o.optJSONArray("goods");
    // A missing array leaves the list empty. An element that is not an object makes getJSONObject
    // throw and fails the whole order.
    for (int i = 0; a != null && i < a.length(); i++)
      goods.add(new OrderGood(a.getJSONObject(i)));
    a = o.optJSONArray("actions");
    for (int i = 0; a != null && i < a.length(); i++)
      actions.add(new ActionItem(a.getJSONObject(i)));
  }
}
