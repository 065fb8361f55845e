package server;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The users' delivery addresses (stand-in server, see LocalServer), from data/receiver.json.
 */
public final class ReceiverApi
{
  /**
   * "template": the addresses (ReceiverInfo fields) a user starts with, "nextId", "users":
   * {loginString: [addresses]}.
   */
  public static final JSONObject state = LocalServer.data("receiver");

  static void register()
  {
    LocalServer.add("/weshop/user/WsReceiverList", ReceiverApi::list);
    LocalServer.add("/weshop/user/WsReceiverAdd", ReceiverApi::add);
    LocalServer.add("/weshop/user/WsReceiverUpdate", ReceiverApi::update);
  }

  /** The addresses of the request's user; a first request gives the user a copy of the template. */
  static JSONArray receivers(Request request) throws Exception
  {
    JSONObject users = state.getJSONObject("users");
    if (!users.has(request.param("LoginStr")))
      users.put(request.param("LoginStr"), new JSONArray(state.getJSONArray("template").toString()));
    return users.getJSONArray(request.param("LoginStr"));
  }

  /** The user's address with that id; id 0 gives the default one (or the first); null when none. */
  static JSONObject receiver(Request request, int id) throws Exception
  {
    JSONArray list = receivers(request);
    for (int i = 0; i < list.length(); i++)
      if (list.getJSONObject(i).getInt("id") == id || (id == 0 && list.getJSONObject(i).optBoolean("isDefault")))
        return list.getJSONObject(i);
    return id == 0 && list.length() > 0 ? list.getJSONObject(0) : null;
  }

  static Object list(Request request) throws Exception
  {
    return LocalServer.status(true, "").put("items", receivers(request));
  }

  /**
   * Fills address from the form's fields (Province, City, District: a district of that city of
   * that province; receiverName, mobileNumber, address, postCode ...); null when they are fine,
   * else the answer that refuses them (address then unchanged). IsDefault=true makes it the user's
   * only default.
   */
  static JSONObject fill(Request request, JSONObject address) throws Exception
  {
    JSONObject province = RegionApi.region(request.intParam("Province", 0));
    JSONObject city = RegionApi.region(request.intParam("City", 0));
    JSONObject district = RegionApi.region(request.intParam("District", 0));
    if (request.param("LoginStr").isEmpty())
      return LocalServer.status(false, "Please log in first");
    if (province == null || city == null || district == null || city.getInt("parentId") != province.getInt("id") || district.getInt("parentId") != city.getInt("id"))
      return LocalServer.status(false, "Please choose the region again");
    if (Boolean.parseBoolean(request.param("IsDefault")))
      for (int i = 0; i < receivers(request).length(); i++)
        receivers(request).getJSONObject(i).put("isDefault", false);
    for (String field : new String[] { "receiverName", "mobileNumber", "areaCode", "phoneNumber", "phoneExt", "postCode", "address" })
      address.put(field, request.param(field));
    address.put("provinceId", province.get("id")).put("cityId", city.get("id")).put("districtId", district.get("id"))
        .put("fullAddress", province.get("name") + " " + city.get("name") + " " + district.get("name") + " " + request.param("address"))
        .put("isDefault", Boolean.parseBoolean(request.param("IsDefault")));
    return null;
  }

  /** A new address of the user: answers its id. */
  static Object add(Request request) throws Exception
  {
    JSONObject address = new JSONObject().put("id", state.getInt("nextId"));
    JSONObject refused = fill(request, address);
    if (refused != null)
      return refused;
    state.put("nextId", address.getInt("id") + 1);
    receivers(request).put(address);
    return LocalServer.status(true, "Saved").put("id", address.get("id"));
  }

  /** ID: stores the user's address with that id. */
  static Object update(Request request) throws Exception
  {
    JSONObject address = receiver(request, request.intParam("ID", -1));
    if (address == null)
      return LocalServer.status(false, "No such address");
    JSONObject refused = fill(request, address);
    return refused != null ? refused : LocalServer.status(true, "Saved");
  }
}
