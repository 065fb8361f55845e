package unnamed;

import android.content.Context;
import android.util.Log;

import org.json.JSONObject;

import cn.zhui.client2736040.OptionListActivity;

/**
 * The server calls of the app's actions, the link parser of its web pages, and its debug log.
 */
public final class ActionApi
{
  public static void log(String message)
  {
    Log.d("ZhuiDebug", message);
  }

  public static void log(String tag, String message)
  {
    Log.d(tag, message);
  }

  /** The home content of an action; param is the action's query, e.g. "kid=2". */
  public static HomePageResult loadHomePage(Context context, String param, int pageIndex, int pageSize) throws Exception
  {
    String str = AppConfig.getServerUrl(context, "") + "/action/Home." + AppConfig.pageExtension + "?" + param + "&PageIndex=" + pageIndex + "&PageSize=" + pageSize + AppConfig.getCommonParams(context);
    return new HomePageResult(HttpUtil.request(context, str, 0, true, false));
  }

  /** The module page at moduleUrl, a path on the server such as "/action/ModulePage.aspx". */
  public static ModulePage loadModulePage(Context context, String moduleUrl, String param) throws Exception
  {
    String str = AppConfig.getServerUrl(context, "") + moduleUrl + "?" + param + AppConfig.getCommonParams(context);
    return new ModulePage(new JSONObject(HttpUtil.request(context, str, 0, true, false)));
  }

  /**
   * "action:<index>" and "actiongroup:<id>" are the app's own links; http and https links open in
   * the web view; any other link is neither.
   */
  public static LinkInfo parseLink(Context context, String url)
  {
    LinkInfo localLinkInfo = new LinkInfo();
    if (url.startsWith("action:"))
    {
      localLinkInfo.type = LinkType.ACTION;
      localLinkInfo.value = url.substring(7);
    }
    else if (url.startsWith("actiongroup:"))
    {
      localLinkInfo.type = LinkType.ACTIONGROUP;
      localLinkInfo.value = url.substring(12);
    }
    else
      localLinkInfo.openInWebView = url.startsWith("http:") || url.startsWith("https:");
    return localLinkInfo;
  }

  /** The rows of the options menu. */
  public static OptionListResult loadOptions(OptionListActivity activity) throws Exception
  {
    String str = AppConfig.getServerUrl(activity, "") + "/utility/OptionList." + AppConfig.pageExtension + "?" + AppConfig.getCommonParams(activity);
    return new OptionListResult(activity, HttpUtil.request(activity, str, 0, false, false));
  }

  /** The ad popup of the HTML5 screen. */
  public static AdConfig loadAdConfig(Context context) throws Exception
  {
    String str = AppConfig.getServerUrl(context, "") + "/utility/AdPopup." + AppConfig.pageExtension + "?" + AppConfig.getCommonParams(context);
    return new AdConfig(HttpUtil.request(context, str, 0, false, false));
  }
}
