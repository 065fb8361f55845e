package server;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Iterator;

/**
 * The home content and the module pages (stand-in server, see LocalServer), from data/home.json.
 */
public final class HomeApi
{
  /**
   * "homeType" (0 module page, 1 web page at "homeUrl"), "homePage" (a ModulePage), "actions" (the
   * targets of "action:<index>" links), "actionGroups" (of "actiongroup:<id>" links), "pages"
   * (module pages by PageID).
   */
  public static final JSONObject state = LocalServer.data("home");

  static void register()
  {
    LocalServer.add("/action/Home", HomeApi::home);
    LocalServer.add("/action/ModulePage", HomeApi::modulePage);
    LocalServer.add("/action/WebHome", HomeApi::webHome);
    LocalServer.add("/action/PageView", HomeApi::pageView);
  }

  /**
   * The home content: the state without the other pages; "homeUrl" only when homeType is 1.
   * "PageType=Center" asks for a personal center (MemberApi).
   */
  static Object home(Request request) throws Exception
  {
    if (request.param("PageType").equals("Center"))
      return MemberApi.center(request);
    JSONObject answer = LocalServer.status(true, "");
    for (String key : new String[] {"homeType", "homePage", "actions", "actionGroups"})
      answer.put(key, state.get(key));
    return answer.put("homeUrl", state.getInt("homeType") == 1 ? state.getString("homeUrl") : "");
  }

  /** PageID: that module page; a "StatusInfo" in the page's data replaces the successful one. */
  static Object modulePage(Request request) throws Exception
  {
    JSONObject page = state.getJSONObject("pages").optJSONObject(request.param("PageID"));
    if (page == null)
      return LocalServer.status(false, "No module page " + request.param("PageID"));
    JSONObject answer = LocalServer.status(true, "");
    for (Iterator<String> keys = page.keys(); keys.hasNext(); )
    {
      String key = keys.next();
      answer.put(key, page.get(key));
    }
    return answer;
  }

  /**
   * The web home page (homeUrl): a link to each action ("action:<index>") and action group
   * ("actiongroup:<id>", named by its first action).
   */
  static Object webHome(Request request) throws Exception
  {
    StringBuilder html = new StringBuilder("<html><body>");
    JSONArray actions = state.getJSONArray("actions");
    for (int i = 0; i < actions.length(); i++)
      html.append("<p><a href=\"action:").append(i).append("\">").append(actions.getJSONObject(i).optString("title")).append("</a></p>");
    JSONArray groups = state.getJSONArray("actionGroups");
    for (int i = 0; i < groups.length(); i++)
      html.append("<p><a href=\"actiongroup:").append(groups.getJSONObject(i).getInt("id")).append("\">")
          .append(groups.getJSONObject(i).getJSONArray("actions").getJSONObject(0).optString("title")).append("</a></p>");
    return html.append("</body></html>").toString();
  }

  /** URL: counts a visit of that page (PageViewReportTask), in "pageViews" {url: count}. */
  static Object pageView(Request request) throws Exception
  {
    if (!state.has("pageViews"))
      state.put("pageViews", new JSONObject());
    JSONObject views = state.getJSONObject("pageViews");
    views.put(request.param("URL"), views.optInt(request.param("URL")) + 1);
    return LocalServer.status(true, "");
  }
}
