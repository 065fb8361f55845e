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
}
