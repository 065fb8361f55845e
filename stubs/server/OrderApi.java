package server;

import org.json.JSONArray;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.UUID;

/**
 * The shop (stand-in server, see LocalServer), from data/order.json: item details, each user's cart
 * and orders, freight, the buy-now quote, packages' logistics and the pay order handed to the
 * payment SDK.
 */
public final class OrderApi
{
  /**
   * "items": [{itemId, sellerId, title, price, stock, content, pics, buyers}], "sellers": [{sellerId,
   * sellerName, uid, payOnDelivery, freight: {cityId or "default": amount}, noDelivery: [cityId],
   * cityDiscount: {cityId: amount}}],
   * "statuses": {code: text}, "template": {cart: [{itemId, quantity}], orders: [...]} (what a user
   * starts with), "logistics": {orderNo: [{hoursAgo, content}]}, "nextOrderId", "signKey", "users":
   * {loginString: {cart, cartId, token, orders}}.
   */
  public static final JSONObject state = LocalServer.data("order");

  static void register()
  {
    LocalServer.add("/weshop/item/WsItemDetails", OrderApi::itemDetails);
    LocalServer.add("/weshop/order/WsOrderCart", OrderApi::cart);
    LocalServer.add("/weshop/order/WsOrderCartYunfeiCalculator", OrderApi::cartFreight);
    LocalServer.add("/weshop/order/WsOrderCartSubmit", OrderApi::cartSubmit);
    LocalServer.add("/weshop/order/WsOrderBuyNow", OrderApi::buyNow);
    LocalServer.add("/weshop/order/WsOrderList", OrderApi::orderList);
    LocalServer.add("/weshop/order/WsLogisticQuery", OrderApi::logistic);
    LocalServer.add("/weshop/order/WsOrderPay", OrderApi::pay);
    LocalServer.add("/weshop/order/WsOrderFinish", OrderApi::finish);
  }

  /** The request's user's shop state; a first request starts it from the template. */
  static JSONObject user(Request request) throws Exception
  {
    JSONObject users = state.getJSONObject("users");
    if (!users.has(request.param("LoginStr")))
      users.put(request.param("LoginStr"), new JSONObject(state.getJSONObject("template").toString())
          .put("cartId", UUID.randomUUID().toString().substring(0, 8)).put("token", UUID.randomUUID().toString().substring(0, 8)));
    return users.getJSONObject(request.param("LoginStr"));
  }

  static JSONObject find(String list, String key, long id) throws Exception
  {
    JSONArray a = state.getJSONArray(list);
    for (int i = 0; i < a.length(); i++)
      if (a.getJSONObject(i).getLong(key) == id)
        return a.getJSONObject(i);
    return null;
  }

  static String money(double amount)
  {
    return String.format("%.2f", amount);
  }

  /** The item's good line: {itemId, orderId, name, imageUrl, price, quantity}. */
  static JSONObject good(JSONObject line, long orderId) throws Exception
  {
    JSONObject item = find("items", "itemId", line.getLong("itemId"));
    return new JSONObject().put("itemId", item.get("itemId")).put("orderId", orderId).put("name", item.get("title"))
        .put("imageUrl", item.getJSONArray("pics").get(0)).put("price", item.get("price")).put("quantity", line.getInt("quantity"));
  }

  /** The seller's freight to a city as {code, message, fee: {amount, text}}; code 0 when it doesn't deliver there. */
  static JSONObject freight(JSONObject seller, int cityId) throws Exception
  {
    for (int i = 0; i < seller.getJSONArray("noDelivery").length(); i++)
      if (seller.getJSONArray("noDelivery").getInt(i) == cityId)
        return new JSONObject().put("code", 0).put("message", seller.getString("sellerName") + " does not deliver there");
    String amount = seller.getJSONObject("freight").optString(String.valueOf(cityId), seller.getJSONObject("freight").getString("default"));
    return new JSONObject().put("code", 1).put("message", "Express").put("fee", new JSONObject().put("amount", amount).put("text", "¥" + amount));
  }

  /** itemId: the item's pictures, buyers and text. */
  static Object itemDetails(Request request) throws Exception
  {
    JSONObject item = find("items", "itemId", request.intParam("itemId", 0));
    if (item == null)
      return LocalServer.status(false, "No such item");
    return LocalServer.status(true, "").put("title", item.get("title")).put("price", "¥" + item.get("price"))
        .put("content", item.get("content")).put("pics", item.get("pics")).put("buyers", item.get("buyers"));
  }

  /** The user's cart by seller group, with the default address when the user has one. */
  static Object cart(Request request) throws Exception
  {
    JSONObject user = user(request);
    JSONObject receiver = ReceiverApi.receiver(request, 0);
    JSONArray groups = new JSONArray();
    double goodsTotal = 0;
    JSONArray cart = user.getJSONArray("cart");
    for (int i = 0; i < cart.length(); i++)
    {
      JSONObject good = good(cart.getJSONObject(i), 0);
      JSONObject seller = find("sellers", "sellerId", find("items", "itemId", good.getLong("itemId")).getInt("sellerId"));
      goodsTotal += Double.parseDouble(good.getString("price")) * good.getInt("quantity");
      JSONObject group = null;
      for (int j = 0; j < groups.length(); j++)
        if (groups.getJSONObject(j).getInt("groupId") == seller.getInt("sellerId"))
          group = groups.getJSONObject(j);
      if (group == null)
      {
        group = new JSONObject().put("groupId", seller.get("sellerId")).put("sellerId", seller.get("sellerId"))
            .put("sellerName", seller.get("sellerName")).put("title", "Freight").put("fee", "Choose an address").put("goods", new JSONArray());
        groups.put(group);
      }
      group.getJSONArray("goods").put(good);
    }
    return LocalServer.status(true, "").put("cartId", user.get("cartId")).put("token", user.get("token"))
        .put("orderIdentity", "cart").put("hasReceiver", receiver != null).put("receiver", receiver)
        .put("goodsTotal", money(goodsTotal)).put("groups", groups)
        .put("action", new JSONObject().put("title", "My orders").put("actionType", 232).put("actionParam", "FilterType=0"));
  }

  /** cartId, cityId: the freight of each seller group of the cart to that city. */
  static Object cartFreight(Request request) throws Exception
  {
    JSONObject user = user(request);
    if (!user.getString("cartId").equals(request.param("cartId")))
      return LocalServer.status(false, "No such cart");
    JSONArray items = new JSONArray();
    JSONObject seen = new JSONObject();
    JSONArray cart = user.getJSONArray("cart");
    for (int i = 0; i < cart.length(); i++)
    {
      int sellerId = find("items", "itemId", cart.getJSONObject(i).getLong("itemId")).getInt("sellerId");
      if (!seen.has(String.valueOf(sellerId)))
        items.put(new JSONObject().put("groupId", sellerId).put("detail", freight(find("sellers", "sellerId", sellerId), request.intParam("cityId", 0))));
      seen.put(String.valueOf(sellerId), true);
    }
    return LocalServer.status(true, "").put("items", items);
  }

  /**
   * CartID, Token, ReceiverId, sellerComment_<sellerId>: turns the cart into one order per seller
   * and empties it; the orders need paying unless every seller takes payment on delivery.
   */
  static Object cartSubmit(Request request) throws Exception
  {
    JSONObject user = user(request);
    JSONObject receiver = ReceiverApi.receiver(request, request.intParam("ReceiverId", -1));
    if (!user.getString("cartId").equals(request.param("CartID")) || !user.getString("token").equals(request.param("Token")))
      return LocalServer.status(false, "The cart has changed, please reload it");
    if (receiver == null)
      return LocalServer.status(false, "Please choose a delivery address");
    JSONArray cart = user.getJSONArray("cart");
    if (cart.length() == 0)
      return LocalServer.status(false, "The cart is empty");
    JSONArray orders = new JSONArray();
    boolean needPay = false;
    for (int i = 0; i < cart.length(); i++)
    {
      JSONObject seller = find("sellers", "sellerId", find("items", "itemId", cart.getJSONObject(i).getLong("itemId")).getInt("sellerId"));
      JSONObject order = null;
      for (int j = 0; j < orders.length(); j++)
        if (orders.getJSONObject(j).getInt("sellerId") == seller.getInt("sellerId"))
          order = orders.getJSONObject(j);
      if (order == null)
      {
        JSONObject fee = freight(seller, receiver.getInt("cityId"));
        if (!fee.has("fee"))
          return LocalServer.status(false, fee.getString("message"));
        int id = state.getInt("nextOrderId");
        state.put("nextOrderId", id + 1);
        needPay |= !seller.getBoolean("payOnDelivery");
        order = new JSONObject().put("id", id).put("sellerId", seller.get("sellerId")).put("receiverId", receiver.get("id"))
            .put("status", seller.getBoolean("payOnDelivery") ? 4 : 3).put("freight", fee.getJSONObject("fee").get("amount"))
            .put("comment", request.param("sellerComment_" + seller.get("sellerId"))).put("goods", new JSONArray())
            .put("packages", new JSONArray()).put("actions", new JSONArray());
        orders.put(order);
      }
      order.getJSONArray("goods").put(cart.getJSONObject(i));
    }
    String tids = "";
    for (int j = 0; j < orders.length(); j++)
    {
      user.getJSONArray("orders").put(orders.getJSONObject(j));
      tids += (j > 0 ? "," : "") + orders.getJSONObject(j).get("id");
    }
    user.put("cart", new JSONArray()).put("token", UUID.randomUUID().toString().substring(0, 8));
    return LocalServer.status(true, "Order submitted").put("needPay", needPay).put("tids", tids);
  }

  /**
   * ProductId, Quantity, ReceiverId (0: the default address), SpecId: the item, the address, and
   * for that quantity and address the freight and the discount (10 off from 100, and the seller's
   * discount for the address's city).
   */
  static Object buyNow(Request request) throws Exception
  {
    JSONObject item = find("items", "itemId", request.intParam("ProductId", 0));
    if (item == null)
      return LocalServer.status(false, "No such item");
    int quantity = request.intParam("Quantity", 1);
    JSONObject receiver = ReceiverApi.receiver(request, request.intParam("ReceiverId", 0));
    JSONObject answer = LocalServer.status(true, "").put("hasReceiver", ReceiverApi.receivers(request).length() > 0).put("receiver", receiver)
        .put("item", new JSONObject().put("productId", String.valueOf(item.get("itemId"))).put("specId", request.param("SpecId"))
            .put("title", item.get("title")).put("imageUrl", item.getJSONArray("pics").get(0)).put("stock", item.get("stock"))
            .put("quantity", quantity).put("price", new JSONObject().put("value", item.get("price")).put("text", "¥" + item.get("price"))))
        .put("shipping", new JSONObject().put("count", 0));
    if (receiver != null)
    {
      JSONObject fee = freight(find("sellers", "sellerId", item.getInt("sellerId")), receiver.getInt("cityId"));
      if (fee.has("fee"))
        answer.put("shipping", new JSONObject().put("count", 1).put("selected", new JSONObject().put("text", fee.getString("message"))
            .put("value", fee.getJSONObject("fee").get("amount"))));
    }
    JSONObject seller = find("sellers", "sellerId", item.getInt("sellerId"));
    double discount = (item.getDouble("price") * quantity >= 100 ? 10 : 0)
        + (receiver == null ? 0 : seller.getJSONObject("cityDiscount").optDouble(String.valueOf(receiver.getInt("cityId")), 0));
    answer.put("discount", new JSONObject().put("count", 1).put("selected", new JSONObject().put("text", "Discount").put("value", money(discount))));
    return answer;
  }

  /** The order as the app lists it (OrderGroup). */
  static JSONObject orderGroup(JSONObject order) throws Exception
  {
    JSONObject seller = find("sellers", "sellerId", order.getInt("sellerId"));
    JSONArray goods = new JSONArray();
    double total = order.getDouble("freight");
    for (int i = 0; i < order.getJSONArray("goods").length(); i++)
    {
      goods.put(good(order.getJSONArray("goods").getJSONObject(i), order.getLong("id")));
      total += goods.getJSONObject(i).getDouble("price") * goods.getJSONObject(i).getInt("quantity");
    }
    return new JSONObject().put("id", order.get("id")).put("title", seller.get("sellerName")).put("price", "¥" + money(total))
        .put("status", new JSONObject().put("code", order.get("status")).put("text", state.getJSONObject("statuses").getString(order.getString("status"))))
        .put("toUid", seller.get("uid")).put("goods", goods).put("actions", order.get("actions"))
        .put("action", new JSONObject().put("title", goods.getJSONObject(0).get("name")).put("actionType", 200001)
            .put("sourceId", String.valueOf(goods.getJSONObject(0).get("itemId"))));
  }

  /**
   * FilterType (0: all, else the status code), PageSize, CurrentPage (from 1): the user's orders,
   * newest first; none without a login.
   */
  static Object orderList(Request request) throws Exception
  {
    if (request.param("LoginStr").isEmpty())
      return LocalServer.status(false, "Please log in first");
    JSONArray orders = user(request).getJSONArray("orders");
    int filter = request.intParam("FilterType", 0);
    int size = request.intParam("PageSize", 20);
    int from = (request.intParam("CurrentPage", 1) - 1) * size;
    JSONArray page = new JSONArray();
    int count = 0;
    for (int i = orders.length() - 1; i >= 0; i--)
      if (filter == 0 || orders.getJSONObject(i).getInt("status") == filter)
      {
        if (count >= from && count < from + size)
          page.put(orderGroup(orders.getJSONObject(i)));
        count++;
      }
    return LocalServer.status(true, "").put("totalCount", count).put("orders", page);
  }

  /** OrderNo (a package): the packages of its order and its timeline, newest first. */
  static Object logistic(Request request) throws Exception
  {
    JSONArray orders = user(request).getJSONArray("orders");
    for (int i = 0; i < orders.length(); i++)
      if (orders.getJSONObject(i).getJSONArray("packages").toString().contains("\"orderNo\":\"" + request.param("OrderNo") + "\""))
      {
        JSONArray items = new JSONArray();
        JSONArray entries = state.getJSONObject("logistics").getJSONArray(request.param("OrderNo"));
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        for (int j = 0; j < entries.length(); j++)
          items.put(new JSONObject().put("content", entries.getJSONObject(j).get("content"))
              .put("time", format.format(new Date(System.currentTimeMillis() - entries.getJSONObject(j).getLong("hoursAgo") * 3600000L))));
        return LocalServer.status(true, "").put("data", new JSONObject().put("packages", orders.getJSONObject(i).get("packages")).put("items", items));
      }
    return LocalServer.status(false, "No logistics for " + request.param("OrderNo"));
  }

  /** TIDs: the unpaid orders among them as one pay order for the payment SDK. */
  static Object pay(Request request) throws Exception
  {
    JSONArray orders = user(request).getJSONArray("orders");
    double total = 0;
    String tids = "";
    for (int i = 0; i < orders.length(); i++)
      if (("," + request.param("TIDs") + ",").contains("," + orders.getJSONObject(i).get("id") + ",") && orders.getJSONObject(i).getInt("status") == 3)
      {
        total += Double.parseDouble(orderGroup(orders.getJSONObject(i)).getString("price").substring(1));
        tids += (tids.isEmpty() ? "" : ",") + orders.getJSONObject(i).get("id");
      }
    if (tids.isEmpty())
      return LocalServer.status(false, "Nothing to pay");
    return LocalServer.status(true, "").put("title", "Orders " + tids).put("amount", "¥" + money(total)).put("signKey", state.get("signKey"))
        .put("payInfo", "out_trade_no=\"" + tids + "\"&total_fee=\"" + money(total) + "\"&subject=\"Orders " + tids + "\"");
  }

  /**
   * OID, msg, PicIds: the user confirms the receipt of a shipped order (or reviews a received one)
   * with an evaluation; the order is done.
   */
  static Object finish(Request request) throws Exception
  {
    JSONArray orders = user(request).getJSONArray("orders");
    for (int i = 0; i < orders.length(); i++)
    {
      JSONObject order = orders.getJSONObject(i);
      if (order.getInt("id") == request.intParam("OID", 0) && (order.getInt("status") == 5 || order.getInt("status") == 6))
      {
        order.put("status", 7).put("actions", new JSONArray())
            .put("evaluation", new JSONObject().put("msg", request.param("msg")).put("picIds", request.param("PicIds")));
        return LocalServer.status(true, "Thank you");
      }
    }
    return LocalServer.status(false, "This order can't be confirmed");
  }
}
