package server;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

/**
 * Shop log in and out (stand-in server, see LocalServer), on PassportApi's sessions; the phone
 * login with the codes it issues.
 */
public final class WeshopLoginApi
{
  /** The login code last issued to each phone number. */
  public static final Map<String, String> codes = new HashMap<String, String>();

  static void register()
  {
    LocalServer.add("/weshop/login/WsUserLogout", WeshopLoginApi::wsUserLogout);
    LocalServer.add("/weshop/login/WsUserLoginSendPhoneCode", WeshopLoginApi::sendPhoneCode);
    LocalServer.add("/weshop/login/WsUserLoginByPhone", WeshopLoginApi::loginByPhone);
  }

  /** Ends the session of LoginStr; success false when there is none. */
  static Object wsUserLogout(Request request) throws Exception
  {
    if (PassportApi.sessions.remove(request.param("LoginStr")) == null)
      return LocalServer.status(false, "Not logged in");
    return LocalServer.status(true, "Logged out");
  }

  /** phone (11 digits): issues a new six-digit code for it. */
  static Object sendPhoneCode(Request request) throws Exception
  {
    if (!request.param("phone").matches("\\d{11}"))
      return LocalServer.status(false, "Not a mobile number");
    codes.put(request.param("phone"), String.format("%06d", new Random().nextInt(1000000)));
    return LocalServer.status(true, "The code has been sent");
  }

  /** phone, code: the code issued to phone logs in its user, created at the first login. */
  static Object loginByPhone(Request request) throws Exception
  {
    if (!request.param("code").equals(codes.get(request.param("phone"))))
      return LocalServer.status(false, "Wrong code");
    codes.remove(request.param("phone"));
    JSONObject user = null;
    JSONArray users = PassportApi.state.getJSONArray("users");
    for (int i = 0; i < users.length(); i++)
      if (request.param("phone").equals(users.getJSONObject(i).optString("phone")))
        user = users.getJSONObject(i);
    if (user == null)
    {
      int id = PassportApi.state.getInt("nextUserId");
      PassportApi.state.put("nextUserId", id + 1);
      user = new JSONObject().put("userId", id).put("username", request.param("phone")).put("password", "")
          .put("loginString", UUID.randomUUID().toString().replace("-", "")).put("phone", request.param("phone"));
      users.put(user);
    }
    PassportApi.sessions.put(user.getString("loginString"), user);
    return LocalServer.status(true, "Logged in").put("loginString", user.get("loginString")).put("userId", String.valueOf(user.get("userId")));
  }
}
