package server;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Iterator;

/**
 * Web content (stand-in server, see LocalServer), from data/content.json: the content pages that
 * ActionApi.loadPage asks for, the in-app browser's pages, the HTML-mode web app and its start-up
 * icon, the images by source id with their viewer page, and the action groups that
 * "actionitems:<id>" links open.
 */
public final class ContentApi
{
  /**
   * "pages" (content pages by ActionID: title, html, url; or success false with a message), "web"
   * (browser pages by Page), "webApp" (web apps by App: homeUrl, icon, iconMode, locked, actions),
   * "images" (the placeholder image of each SourceID).
   */
  public static final JSONObject state = LocalServer.data("content");

  static void register()
  {
    LocalServer.add("/content/Page", ContentApi::page);
    LocalServer.add("/content/Web", ContentApi::web);
    LocalServer.add("/content/WebApp", ContentApi::webApp);
    LocalServer.add("/content/Image", ContentApi::image);
    LocalServer.add("/content/ImageShow", ContentApi::imageShow);
    LocalServer.add("/action/ActionGroup", ContentApi::actionGroup);
  }

  /**
   * ActionID: that page, every key of it; "{width}" in its HTML becomes the Width sent. hpUid asks
   * for a user's person page (MemberApi).
   */
  static Object page(Request request) throws Exception
  {
    if (!request.param("hpUid").isEmpty())
      return MemberApi.personPage(request);
    JSONObject page = state.getJSONObject("pages").optJSONObject(request.param("ActionID"));
    if (page == null)
      return LocalServer.status(false, "No page " + request.param("ActionID"));
    if (!page.optBoolean("success", true))
      return LocalServer.status(false, page.optString("message"));
    return copy(page).put("html", page.optString("html").replace("{width}", request.param("Width")));
  }

  /** A successful answer with every key of data. */
  static JSONObject copy(JSONObject data) throws Exception
  {
    JSONObject answer = LocalServer.status(true, "");
    for (Iterator<String> keys = data.keys(); keys.hasNext(); )
    {
      String key = keys.next();
      answer.put(key, data.get(key));
    }
    return answer;
  }

  /** Page: that browser page (HTML). */
  static Object web(Request request) throws Exception
  {
    return state.getJSONObject("web").optString(request.param("Page"), "<html><head><title>Missing</title></head><body>No page</body></html>");
  }

  /** App: that HTML-mode web app: its address, start-up icon and the icon's actions. */
  static Object webApp(Request request) throws Exception
  {
    JSONObject app = state.getJSONObject("webApp").optJSONObject(request.param("App"));
    if (app == null)
      return LocalServer.status(false, "No web app " + request.param("App"));
    return copy(app);
  }

  /** GroupID: that action group of the home data as a module page, a module for each action. */
  static Object actionGroup(Request request) throws Exception
  {
    JSONArray groups = HomeApi.state.getJSONArray("actionGroups");
    for (int i = 0; i < groups.length(); i++)
    {
      if (groups.getJSONObject(i).getInt("id") != request.intParam("GroupID", 0))
        continue;
      JSONArray modules = new JSONArray();
      JSONArray actions = groups.getJSONObject(i).getJSONArray("actions");
      for (int j = 0; j < actions.length(); j++)
        modules.put(new JSONObject().put("title", actions.getJSONObject(j).optString("title")).put("icon", "http://127.0.0.1:18736/img/gray.png")
            .put("actions", new JSONArray().put(actions.getJSONObject(j))));
      return LocalServer.status(true, "").put("title", "Group " + request.param("GroupID")).put("groups", modules);
    }
    return LocalServer.status(false, "No action group " + request.param("GroupID"));
  }

  /** SourceID: its image (PNG). */
  static Object image(Request request) throws Exception
  {
    return LocalServer.read("img/" + state.getJSONObject("images").optString(request.param("SourceID"), "gray") + ".png");
  }

  /** SourceID: the viewer's page showing that image. */
  static Object imageShow(Request request) throws Exception
  {
    return "<html><body style=\"margin:0;background:#000\"><img width=\"100%\" src=\"Image.aspx?SourceID=" + request.param("SourceID") + "\"/></body></html>";
  }
}
