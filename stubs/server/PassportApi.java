package server;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Accounts (stand-in server, see LocalServer): the users of data/passport.json, and the sessions
 * that map the login string the app sends as "LoginStr" to its user.
 */
public final class PassportApi
{
  /** "autoRegister" (UserRegAuto allowed), "nextUserId", "users": [{userId, username, password, loginString, devName}]. */
  public static final JSONObject state = LocalServer.data("passport");
  static final Map<String, JSONObject> sessions = new HashMap<String, JSONObject>();

  static
  {
    JSONArray users = state.optJSONArray("users");
    for (int i = 0; i < users.length(); i++)
      sessions.put(users.optJSONObject(i).optString("loginString"), users.optJSONObject(i));
  }

  static void register()
  {
    LocalServer.add("/passport/UserRegAuto", PassportApi::userRegAuto);
  }

  /** DevName: creates a device account and answers its loginString, username and password. */
  static Object userRegAuto(Request request) throws Exception
  {
    if (!state.optBoolean("autoRegister"))
      return LocalServer.status(false, "Automatic registration is closed");
    int id = state.getInt("nextUserId");
    state.put("nextUserId", id + 1);
    JSONObject user = new JSONObject().put("userId", id).put("username", "u" + id)
        .put("password", UUID.randomUUID().toString().substring(0, 6))
        .put("loginString", UUID.randomUUID().toString().replace("-", "")).put("devName", request.param("DevName"));
    state.getJSONArray("users").put(user);
    sessions.put(user.getString("loginString"), user);
    return LocalServer.status(true, "Registered").put("loginString", user.get("loginString"))
        .put("username", user.get("username")).put("password", user.get("password"));
  }
}
