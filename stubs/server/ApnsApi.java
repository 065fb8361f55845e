package server;

import org.json.JSONArray;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Push binding and notices (stand-in server, see LocalServer), from data/apns.json.
 */
public final class ApnsApi
{
  /** "notices": [{notifyId, title, message, url}], ids rising. */
  public static final JSONObject state = LocalServer.data("apns");

  static void register()
  {
    LocalServer.add("/apns/Bind", ApnsApi::bind);
    LocalServer.add("/apns/CheckNew", ApnsApi::checkNew);
  }

  /** TOKEN: keeps the push token on the user as "pushToken". */
  static Object bind(Request request) throws Exception
  {
    JSONObject user = request.user();
    if (user == null)
      return LocalServer.status(false, "Not logged in");
    user.put("pushToken", request.param("TOKEN"));
    return LocalServer.status(true, "Bound");
  }

  /**
   * NotifyLastID: the newest notice with a higher id, with the server's checkDate; success false
   * when there is none.
   */
  static Object checkNew(Request request) throws Exception
  {
    JSONArray notices = state.getJSONArray("notices");
    String checkDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    JSONObject newest = notices.length() == 0 ? null : notices.getJSONObject(notices.length() - 1);
    if (newest == null || newest.getInt("notifyId") <= request.intParam("NotifyLastID", 0))
      return LocalServer.status(false, "No new notice").put("checkDate", checkDate);
    JSONObject answer = LocalServer.status(true, newest.getString("title"));
    for (String key : new String[] {"notifyId", "title", "message", "url"})
      answer.put(key, newest.get(key));
    return answer.put("checkDate", checkDate);
  }
}
