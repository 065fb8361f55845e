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
  /** "autoRegister" (UserRegAuto allowed), "nextUserId", "users": [{userId, username, password, loginString, devName (UserRegAuto) or phone, email (UserReg)}]. */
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
    LocalServer.add("/passport/UserLogin", PassportApi::userLogin);
    LocalServer.add("/passport/UserReg", PassportApi::userReg);
    LocalServer.add("/passport/UserPswEdit", PassportApi::userPswEdit);
    LocalServer.add("/passport/UserNameEdit", PassportApi::userNameEdit);
  }

  /** DevName: creates a device account and answers its loginString, username and password. */
  static Object userRegAuto(Request request) throws Exception
  {
    if (!state.optBoolean("autoRegister"))
      return LocalServer.status(false, "Automatic registration is closed");
    JSONObject user = newUser(null, UUID.randomUUID().toString().substring(0, 6)).put("devName", request.param("DevName"));
    return LocalServer.status(true, "Registered").put("loginString", user.get("loginString"))
        .put("username", user.get("username")).put("password", user.get("password"));
  }

  /** A new account with its session; no name gives "u" + its id. */
  static JSONObject newUser(String username, String password) throws Exception
  {
    int id = state.getInt("nextUserId");
    state.put("nextUserId", id + 1);
    JSONObject user = new JSONObject().put("userId", id).put("username", username == null ? "u" + id : username)
        .put("password", password).put("loginString", UUID.randomUUID().toString().replace("-", ""));
    state.getJSONArray("users").put(user);
    sessions.put(user.getString("loginString"), user);
    return user;
  }

  static JSONObject user(String username)
  {
    JSONArray users = state.optJSONArray("users");
    for (int i = 0; i < users.length(); i++)
      if (users.optJSONObject(i).optString("username").equals(username))
        return users.optJSONObject(i);
    return null;
  }

  /** u, p: checks them against the accounts; opens the account's session and answers its loginString. */
  static Object userLogin(Request request) throws Exception
  {
    JSONObject user = user(request.param("u"));
    if (user == null || !user.optString("password").equals(request.param("p")))
      return LocalServer.status(false, "Wrong user name or password");
    sessions.put(user.getString("loginString"), user);
    return LocalServer.status(true, "Logged in").put("loginString", user.get("loginString"));
  }

  /** UserName, PassWord, optional UserPhone, UserEmail: creates the account; a taken name is refused. */
  static Object userReg(Request request) throws Exception
  {
    if (user(request.param("UserName")) != null)
      return LocalServer.status(false, "The user name is taken");
    JSONObject user = newUser(request.param("UserName"), request.param("PassWord"))
        .put("phone", request.param("UserPhone")).put("email", request.param("UserEmail"));
    return LocalServer.status(true, "Registered").put("loginString", user.get("loginString"));
  }

  /** OldPassWord, NewPassWord: sets the asking user's password when the old one matches. */
  static Object userPswEdit(Request request) throws Exception
  {
    JSONObject user = request.user();
    if (user == null || !user.optString("password").equals(request.param("OldPassWord")))
      return LocalServer.status(false, "Wrong password");
    user.put("password", request.param("NewPassWord"));
    return LocalServer.status(true, "Password changed");
  }

  /** PassWord, NewUserName: renames the asking user when the password matches; answers a new loginString. */
  static Object userNameEdit(Request request) throws Exception
  {
    JSONObject user = request.user();
    if (user == null || !user.optString("password").equals(request.param("PassWord")))
      return LocalServer.status(false, "Wrong password");
    if (user(request.param("NewUserName")) != null)
      return LocalServer.status(false, "The user name is taken");
    sessions.remove(user.getString("loginString"));
    user.put("username", request.param("NewUserName")).put("loginString", UUID.randomUUID().toString().replace("-", ""));
    sessions.put(user.getString("loginString"), user);
    return LocalServer.status(true, "User name changed").put("loginString", user.get("loginString"));
  }
}
