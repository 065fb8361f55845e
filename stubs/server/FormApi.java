package server;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Shares and the forms the server describes (stand-in server, see LocalServer), from data/form.json:
 * the form a share channel answers with, and the catalogs that fill the form's linked spinners.
 */
public final class FormApi
{
  /**
   * "channels" (the form of each open share channel, by sharetype), "catalogs" (options by
   * CataLogID, then by the value chosen in the linked field), "shares" (the shares received).
   */
  public static final JSONObject state = LocalServer.data("form");

  static void register()
  {
    LocalServer.add("/content/share2aiidnew", FormApi::share);
    LocalServer.add("/action/Catalog", FormApi::catalog);
  }

  /** ActionItem, title, sharetype, imgurl, description: the channel's form for that share. */
  static Object share(Request request) throws Exception
  {
    JSONObject form = state.getJSONObject("channels").optJSONObject(request.param("sharetype"));
    if (form == null)
      return LocalServer.status(false, "Sharing to this channel is not open");
    state.getJSONArray("shares").put(new JSONObject().put("action", new JSONObject(request.param("ActionItem"))).put("title", request.param("title")).put("sharetype", request.param("sharetype")));
    JSONObject answer = LocalServer.status(true, "");
    answer.put("title", form.getString("title").replace("{title}", request.param("title")));
    return answer.put("fields", form.getJSONArray("fields"));
  }

  /** CataLogID, CataValue: the options of that catalog for the value chosen. */
  static Object catalog(Request request) throws Exception
  {
    JSONObject catalog = state.getJSONObject("catalogs").optJSONObject(request.param("CataLogID"));
    JSONArray items = catalog == null ? null : catalog.optJSONArray(request.param("CataValue"));
    if (items == null)
      return LocalServer.status(false, "No options for " + request.param("CataLogID") + " " + request.param("CataValue"));
    return LocalServer.status(true, "").put("items", items);
  }
}
