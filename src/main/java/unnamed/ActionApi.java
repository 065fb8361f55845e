package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.util.Log;

import org.json.JSONObject;

import cn.zhui.client2736040.OptionListActivity;

import java.net.URLEncoder;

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

  /** A page of the logged-in user's conversations, newest first. */
  public static LastMessageResult loadLastMessages(Context context, int pageSize, int pageIndex) throws Exception
  {
    String str = AppConfig.getServerUrl(context, "") + "/weshop/user/WsMsgLast." + AppConfig.pageExtension + "?PageSize=" + pageSize + "&PageIndex=" + pageIndex + AppConfig.getCommonParams(context);
    return new LastMessageResult(HttpUtil.request(context, str, 0, true, false));
  }

  /** A page of a conversation's messages, newest first; param names it, e.g. "ContactID=10001". */
  public static MessageResult loadMessageHistory(Context context, String param, int pageSize, int pageIndex) throws Exception
  {
    String str = AppConfig.getServerUrl(context, "") + "/weshop/user/WsMsgList." + AppConfig.pageExtension + "?" + param + "&PageSize=" + pageSize + "&PageIndex=" + pageIndex + AppConfig.getCommonParams(context);
    return new MessageResult(HttpUtil.request(context, str, 0, true, false));
  }

  /**
   * The content page of an action (the one page loader): status, title, HTML and original address
   * for the action's ids, laid out for width. The two strings are passed empty by every caller.
   * With useCache (detail pages) an answer is reused for the action's cacheTime.
   */
  public static HtmlPageInfo loadPage(Context context, int zid, int actionId, String sourceId, String param, int pageIndex, int noOptimize, String paramString1, String paramString2, int width, ActionItem actionItem, boolean useCache) throws Exception
  {
    String str = AppConfig.getServerUrl(context, "") + "/content/Page." + AppConfig.pageExtension + "?ZID=" + zid + "&ActionID=" + actionId + "&SourceID=" + sourceId + "&" + param + "&PageIndex=" + pageIndex + "&NoOptimize=" + noOptimize + "&Width=" + width + AppConfig.getCommonParams(context);
    return new HtmlPageInfo(HttpUtil.request(context, str, actionItem.cacheTime, useCache, false));
  }

  /** The web app of HTML mode: homeUrl, its start-up icon (icon, iconMode) and the icon's actions. */
  public static HomePageResult loadWebApp(Context context, String param) throws Exception
  {
    String str = AppConfig.getServerUrl(context, "") + "/content/WebApp." + AppConfig.pageExtension + "?" + param + AppConfig.getCommonParams(context);
    return new HomePageResult(HttpUtil.request(context, str, 0, false, false));
  }

  /** The server's page of the image that sourceId names: "Image" (the image) or "ImageShow" (the viewer's page). */
  public static String getSourceImageUrl(Context context, String page, String sourceId)
  {
    return AppConfig.getServerUrl(context, "") + "/content/" + page + "." + AppConfig.pageExtension + "?SourceID=" + sourceId + AppConfig.getCommonParams(context);
  }

  /** A page of an item list; url is its server path with its query, e.g. "/weshop/user/WsUserItemList.aspx?uid=1&kid=4". */
  public static HomePageResult getItemList(Context context, String url, int pageIndex, int pageSize) throws Exception
  {
    String str = AppConfig.getServerUrl(context, "") + url + "&PageIndex=" + pageIndex + "&PageSize=" + pageSize + AppConfig.getCommonParams(context);
    return new HomePageResult(HttpUtil.request(context, str, 0, true, false));
  }

  /** The profile page of the logged-in user. */
  public static UserInfoResult loadUserInfo(Context context, String param) throws Exception
  {
    String str = AppConfig.getServerUrl(context, "") + "/weshop/user/WsUserInfo." + AppConfig.pageExtension + "?" + param + AppConfig.getCommonParams(context);
    return new UserInfoResult(HttpUtil.request(context, str, 0, true, false));
  }

  /** The daily sign-in of user uid. */
  public static UserInfoResult signIn(Context context, String uid) throws Exception
  {
    String str = AppConfig.getServerUrl(context, "") + "/weshop/user/WsUserSignIn." + AppConfig.pageExtension + "?uid=" + uid + AppConfig.getCommonParams(context);
    return new UserInfoResult(HttpUtil.request(context, str, 0, true, false));
  }

  /** The friend feed. */
  public static HomePageResult loadFriendDynamic(Context context, String param) throws Exception
  {
    String str = AppConfig.getServerUrl(context, "") + "/weshop/user/WsFriendDynamic." + AppConfig.pageExtension + "?" + param + AppConfig.getCommonParams(context);
    return new HomePageResult(HttpUtil.request(context, str, 0, true, false));
  }

  /**
   * "action:<index>" and "actiongroup:<id>" are the app's own links; http and https links open in
   * the web view; "actionitems:<id>" opens that action group of the server as a module page; any
   * other link is neither.
   */
  public static LinkInfo parseLink(Context context, String url)
  {
    LinkInfo link = new LinkInfo();
    if (url.startsWith("action:"))
    {
      link.type = LinkType.ACTION;
      link.value = url.substring(7);
    }
    else if (url.startsWith("actiongroup:"))
    {
      link.type = LinkType.ACTIONGROUP;
      link.value = url.substring(12);
    }
    else if (url.startsWith("actionitems:"))
    {
      ActionItem item = new ActionItem();
      item.actionType = 1;
      item.moduleUrl = "/action/ActionGroup." + AppConfig.pageExtension;
      item.actionParam = "GroupID=" + url.substring(12);
      ActionLauncher.launch(context, item, null);
    }
    else
      link.openInWebView = url.startsWith("http:") || url.startsWith("https:");
    return link;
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

  /** The logistics of a package (orderNo): its order's packages and its timeline. */
  public static LogisticResult queryLogistic(Context context, String orderNo) throws Exception
  {
    String str = AppConfig.getServerUrl(context, "") + "/weshop/order/WsLogisticQuery." + AppConfig.pageExtension + "?OrderNo=" + URLEncoder.encode(orderNo) + AppConfig.getCommonParams(context);
    return new LogisticResult(HttpUtil.request(context, str, 0, true, false));
  }

  /** A page (from 1) of the user's orders; param is the action's query, e.g. "FilterType=0". */
  public static OrderListResult loadOrders(Context context, String param, int pageSize, int pageIndex) throws Exception
  {
    String str = AppConfig.getServerUrl(context, "") + "/weshop/order/WsOrderList." + AppConfig.pageExtension + "?" + param + "&PageSize=" + pageSize + "&CurrentPage=" + pageIndex + AppConfig.getCommonParams(context);
    return new OrderListResult(HttpUtil.request(context, str, 0, true, false));
  }

  /** The buy-now quote: freight and discount of quantity pieces to the receiver (0: the default one). */
  public static OrderSubmitResult getOrderFreight(Context context, String productId, int quantity, long receiverId, String specId) throws Exception
  {
    String str = AppConfig.getServerUrl(context, "") + "/weshop/order/WsOrderBuyNow." + AppConfig.pageExtension + "?ProductId=" + productId + "&Quantity=" + quantity + "&ReceiverId=" + receiverId + "&SpecId=" + URLEncoder.encode(specId) + AppConfig.getCommonParams(context);
    return new OrderSubmitResult(HttpUtil.request(context, str, 0, true, false));
  }

  /** The user's delivery addresses. */
  public static ReceiverInfoResult getReceiverInfo(Context context) throws Exception
  {
    String str = AppConfig.getServerUrl(context, "") + "/weshop/user/WsReceiverList." + AppConfig.pageExtension + "?" + AppConfig.getCommonParams(context);
    return new ReceiverInfoResult(HttpUtil.request(context, str, 0, true, false));
  }

  /** Stores the edited address (isDefault makes it the default one). */
  public static ActionResult updateReceiver(Context context, ReceiverInfo info) throws Exception
  {
    String str = AppConfig.getServerUrl(context, "") + "/weshop/user/WsReceiverUpdate." + AppConfig.pageExtension + "?ID=" + info.id + "&Province=" + info.provinceId + "&City=" + info.cityId + "&District=" + info.districtId + "&postCode=" + URLEncoder.encode(info.postCode) + "&address=" + URLEncoder.encode(info.address) + "&receiverName=" + URLEncoder.encode(info.receiverName) + "&mobileNumber=" + URLEncoder.encode(info.mobileNumber) + "&areaCode=" + URLEncoder.encode(info.areaCode) + "&phoneNumber=" + URLEncoder.encode(info.phoneNumber) + "&phoneExt=" + URLEncoder.encode(info.phoneExt) + "&IsDefault=" + info.isDefault + AppConfig.getCommonParams(context);
    return new ActionResult(new JSONObject(HttpUtil.request(context, str, 0, false, false)).getJSONObject("StatusInfo"));
  }

  /** The regions under the region parentId (0: the provinces). */
  public static CityListInfo getCityList(Context context, int parentId) throws Exception
  {
    String str = AppConfig.getServerUrl(context, "") + "/weshop/user/WsRegionList." + AppConfig.pageExtension + "?ParentID=" + parentId + AppConfig.getCommonParams(context);
    return new CityListInfo(HttpUtil.request(context, str, 0, true, false));
  }

  /**
   * A new comment (a review when param names a shop, "ShopID=..."): content and the ids of its
   * uploaded pictures ("12,15,"); itemId, orderId, parentId (the comment answered) and replyUid
   * when there are any, else 0.
   */
  public static CommentSubmitResult submitComment(Context context, long itemId, String content, long orderId, long parentId, long replyUid, String picIds, String param) throws Exception
  {
    String str = AppConfig.getServerUrl(context, "") + "/comment/CommentAdd." + AppConfig.pageExtension + "?" + param + "&ItemID=" + itemId + "&OrderID=" + orderId + "&ParentID=" + parentId + "&ReplyUID=" + replyUid + "&Content=" + URLEncoder.encode(content) + "&PicIds=" + URLEncoder.encode(picIds) + AppConfig.getCommonParams(context);
    return new CommentSubmitResult(HttpUtil.request(context, str, 0, false, false));
  }

  /** A page (from 1) of the reviews of the shop that param names ("ShopID=1"). */
  public static CommentPage fetchShopComments(Context context, String param, int pageIndex, int pageSize) throws Exception
  {
    String str = AppConfig.getServerUrl(context, "") + "/weshop/comment/WsShopCommentList." + AppConfig.pageExtension + "?" + param + "&PageIndex=" + pageIndex + "&PageSize=" + pageSize + AppConfig.getCommonParams(context);
    return new CommentPage(HttpUtil.request(context, str, 0, false, false));
  }

  /** A page (from 1) of the comments of the topic that param names ("TopicID=1"). */
  public static CommentPage fetchComments(Context context, String param, int pageIndex, int pageSize) throws Exception
  {
    String str = AppConfig.getServerUrl(context, "") + "/comment/CommentList." + AppConfig.pageExtension + "?" + param + "&PageIndex=" + pageIndex + "&PageSize=" + pageSize + AppConfig.getCommonParams(context);
    return new CommentPage(HttpUtil.request(context, str, 0, false, false));
  }

  /** The user likes the comment. */
  public static ActionResult likeComment(Context context, int commentId) throws Exception
  {
    String str = AppConfig.getServerUrl(context, "") + "/comment/CommentLike." + AppConfig.pageExtension + "?CommentID=" + commentId + AppConfig.getCommonParams(context);
    return new ActionResult(new JSONObject(HttpUtil.request(context, str, 0, false, false)).getJSONObject("StatusInfo"));
  }

  /** The user's cart. */
  public static CartInfo loadCart(Context context) throws Exception
  {
    String str = AppConfig.getServerUrl(context, "") + "/weshop/order/WsOrderCart." + AppConfig.pageExtension + "?" + AppConfig.getCommonParams(context);
    return new CartInfo(HttpUtil.request(context, str, 0, true, false));
  }

  /** The pay order of the orders that param names ("TIDs=..."). */
  public static PayOrder loadPayOrder(Context context, String param) throws Exception
  {
    String str = AppConfig.getServerUrl(context, "") + "/weshop/order/WsOrderPay." + AppConfig.pageExtension + "?" + param + AppConfig.getCommonParams(context);
    return new PayOrder(HttpUtil.request(context, str, 0, true, false));
  }

  /** An alert with the title, the message and an OK button. */
  public static void showAlert(Activity activity, String title, String message, int icon)
  {
    new AlertDialog.Builder(activity).setTitle(title).setMessage(message).setIcon(icon).setPositiveButton(android.R.string.ok, null).show();
  }

  /** The address of an image asked for at width x height (0: as stored); a path is on the server. */
  public static String buildImageUrl(Context context, String url, int width, int height)
  {
    String str = url.startsWith("http") ? url : AppConfig.getServerUrl(context, "") + url;
    return width > 0 ? str + (str.indexOf('?') < 0 ? "?" : "&") + "w=" + width + "&h=" + height : str;
  }

  /** A page of the list at the action's moduleUrl with its actionParam (lists, grid, map). */
  public static FavoriteListResult loadList(Context context, ActionItem actionItem, int page, int pageSize) throws Exception
  {
    String str = AppConfig.getServerUrl(context, "") + actionItem.moduleUrl + "?" + actionItem.actionParam + "&CurrentPage=" + page + "&PageSize=" + pageSize + AppConfig.getCommonParams(context);
    return new FavoriteListResult(HttpUtil.request(context, str, 0, true, false));
  }

  /** The shake's answer: url is the path with its query, param more of the query. */
  public static FavoriteListResult loadShakeResult(Context context, String url, String param, int page, int imageSize, boolean useCache) throws Exception
  {
    String str = AppConfig.getServerUrl(context, "") + url + param + "&CurrentPage=" + page + "&ImageSize=" + imageSize + AppConfig.getCommonParams(context);
    return new FavoriteListResult(HttpUtil.request(context, str, 0, useCache, false));
  }

  /** A page (from 1) of the comment list that a post's tab names by more. */
  public static WeiboListResult getWeiboList(Context context, String more, int page, boolean useCache) throws Exception
  {
    String str = AppConfig.getServerUrl(context, "") + "/weibo/CommentList." + AppConfig.pageExtension + "?More=" + URLEncoder.encode(more) + "&Page=" + page + AppConfig.getCommonParams(context);
    return new WeiboListResult(HttpUtil.request(context, str, 0, useCache, false));
  }

  /** The map image of the map card id, width x height pixels. */
  public static String buildMapRequest(Context context, String id, int width, int height)
  {
    return AppConfig.getServerUrl(context, "") + "/map/Image." + AppConfig.pageExtension + "?ID=" + id + "&Width=" + width + "&Height=" + height + AppConfig.getCommonParams(context);
  }

  /** The map card of the action's source id. */
  public static MapCardInfo loadMapCard(Context context, ActionItem actionItem) throws Exception
  {
    String str = AppConfig.getServerUrl(context, actionItem.host) + "/map/Card." + AppConfig.pageExtension + "?SourceID=" + actionItem.sourceId + AppConfig.getCommonParams(context);
    return new MapCardInfo(HttpUtil.request(context, str, 0, true, false));
  }
}
