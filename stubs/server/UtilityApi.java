package server;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Iterator;

/**
 * The options menu, the update check, the HTML5 screen's ad popup and page (stand-in server, see
 * LocalServer), from data/utility.json.
 */
public final class UtilityApi
{
  /**
   * "update" (the newest release: version, date, url), "options" (rows: title, type; "needsLogin" rows
   * only for a logged-in user), "action", "pageUrl" (rows 1 and 4), "ad" (AdConfig, null for none).
   */
  public static final JSONObject state = LocalServer.data("utility");

  static void register()
  {
    LocalServer.add("/utility/Update", UtilityApi::update);
    LocalServer.add("/utility/OptionList", UtilityApi::optionList);
    LocalServer.add("/utility/AdPopup", UtilityApi::adPopup);
    LocalServer.add("/utility/Html5", UtilityApi::html5);
  }

  /** Version: the newest release when it is newer than that version; else success false. */
  static Object update(Request request) throws Exception
  {
    JSONObject release = state.getJSONObject("update");
    if (compare(release.getString("version"), request.param("Version")) <= 0)
      return LocalServer.status(false, "You have the newest version " + request.param("Version"));
    return LocalServer.status(true, "").put("version", release.get("version")).put("date", release.get("date")).put("url", release.get("url"));
  }

  /** Below, at or above zero as version a is older, the same or newer than b, part by part as numbers. */
  static int compare(String a, String b)
  {
    String[] x = a.split("\\.");
    String[] y = b.split("\\.");
    for (int i = 0; i < Math.max(x.length, y.length); i++)
    {
      int c = Integer.compare(i < x.length ? Integer.parseInt(x[i]) : 0, i < y.length ? Integer.parseInt(y[i]) : 0);
      if (c != 0)
        return c;
    }
    return 0;
  }

  /** The option rows for the user of LoginStr, with the newest notice as the notice row's text. */
  static Object optionList(Request request) throws Exception
  {
    JSONArray rows = new JSONArray();
    JSONArray options = state.getJSONArray("options");
    for (int i = 0; i < options.length(); i++)
      if (!options.getJSONObject(i).optBoolean("needsLogin") || request.user() != null)
        rows.put(options.getJSONObject(i));
    JSONArray notices = ApnsApi.state.getJSONArray("notices");
    String notice = notices.length() == 0 ? "" : notices.getJSONObject(notices.length() - 1).getString("message");
    return LocalServer.status(true, "").put("options", rows).put("action", state.get("action")).put("pageUrl", state.get("pageUrl")).put("notice", notice);
  }

  /** The ad popup of the HTML5 screen; success false when there is none. */
  static Object adPopup(Request request) throws Exception
  {
    JSONObject ad = state.optJSONObject("ad");
    if (ad == null)
      return LocalServer.status(false, "No ad");
    JSONObject answer = LocalServer.status(true, "");
    for (Iterator<String> keys = ad.keys(); keys.hasNext(); )
    {
      String key = keys.next();
      answer.put(key, ad.get(key));
    }
    return answer;
  }

  /** The HTML5 screen's page. */
  static Object html5(Request request) throws Exception
  {
    return "<html><body><h1>HTML5</h1><p>" + (request.user() == null ? "Guest" : request.user().getString("username")) + "</p></body></html>";
  }
}
