/*
 * Parses the cart answer JSON into public fields. Missing keys leave the opt defaults, receiver
 * and action stay null when absent, and goodsTotal defaults to "0".
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * The user's cart: per seller group a list of its ShippingFeeRow followed by its OrderGoods.
 */
public class CartInfo
{
  public ActionResult status;
  public String cartId;
  public String orderIdentity;
  public String token;
  public boolean hasReceiver;
  public ReceiverInfo receiver;
  public String goodsTotal;
  public ActionItem action;
  public ArrayList groups = new ArrayList();

  public CartInfo(String json) throws Exception
  {
    JSONObject o = new JSONObject(json);
    status = new ActionResult(o.optJSONObject("StatusInfo"));
    cartId = o.optString("cartId");
    orderIdentity = o.optString("orderIdentity");
    token = o.optString("token");
    hasReceiver = o.optBoolean("hasReceiver");
    if (o.optJSONObject("receiver") != null)
      receiver = new ReceiverInfo(o.optJSONObject("receiver"));
    goodsTotal = o.optString("goodsTotal", "0");
    if (o.optJSONObject("action") != null)
      action = new ActionItem(o.optJSONObject("action"));
    JSONArray a = o.optJSONArray("groups");
    // A missing groups array leaves groups empty.
    for (int i = 0; a != null && i < a.length(); i++)
    {
      ArrayList group = new ArrayList();
      // The group's own JSON object feeds both the fee row at index 0 and, through its goods
      // array, the OrderGoods after it. For example, a group with two goods becomes a
      // three-element list.
      group.add(new ShippingFeeRow(a.getJSONObject(i)));
      JSONArray goods = a.getJSONObject(i).optJSONArray("goods");
      for (int j = 0; goods != null && j < goods.length(); j++)
        group.add(new OrderGood(goods.getJSONObject(j)));
      groups.add(group);
    }
  }
}
