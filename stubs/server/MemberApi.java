package server;

import org.json.JSONArray;
import org.json.JSONObject;

import java.time.LocalDate;

/**
 * The member views (stand-in server, see LocalServer), from data/member.json: the profile page, the personal center's home content and item lists
 * ("posts" by "uid" and "kid"), the daily sign-in ("signIns" {uid: {count, last}}), the friend feed ("feed" by uid).
 */
public final class MemberApi
{
  /** "avatarUrl", "profile" (the page's menu and links), "posts", "feed", "signIns". */
  public static final JSONObject state = LocalServer.data("member");

  static void register()
  {
    LocalServer.add("/weshop/user/WsUserInfo", MemberApi::userInfo);
    LocalServer.add("/weshop/user/WsUserItemList", MemberApi::itemList);
    LocalServer.add("/weshop/user/WsUserSignIn", MemberApi::signIn);
    LocalServer.add("/weshop/user/WsFriendDynamic", MemberApi::friendDynamic);
  }

  /** The user of LoginStr as the member views show him. */
  static JSONObject user(JSONObject user) throws Exception
  {
    return new JSONObject().put("uid", String.valueOf(user.get("userId"))).put("name", user.getString("username")).put("avatarUrl", state.getString("avatarUrl"));
  }

  /** hpUid: that user's person page, the first person page of the content data with his name and avatar. */
  static Object personPage(Request request) throws Exception
  {
    JSONArray users = PassportApi.state.getJSONArray("users");
    for (int i = 0; i < users.length(); i++)
      if (request.param("hpUid").equals(String.valueOf(users.getJSONObject(i).get("userId"))))
      {
        JSONObject page = new JSONObject(ContentApi.state.getJSONObject("pages").getJSONObject("31").toString());
        page.put("title", users.getJSONObject(i).getString("username"));
        page.getJSONObject("personDetail").getJSONObject("header").getJSONObject("person").put("name", users.getJSONObject(i).getString("username")).put("avatarUrl", state.getString("avatarUrl"));
        return ContentApi.copy(page);
      }
    return LocalServer.status(false, "No user " + request.param("hpUid"));
  }

  /** The profile page of the user of LoginStr. */
  static Object userInfo(Request request) throws Exception
  {
    if (request.user() == null)
      return LocalServer.status(false, "Please log in first");
    JSONObject info = new JSONObject(state.getJSONObject("profile").toString()).put("userInfo", user(request.user()));
    return LocalServer.status(true, "").put("info", info);
  }

  /** The personal center of the user of LoginStr (Home with PageType=Center): his sign-in and his first list's page. */
  static Object center(Request request) throws Exception
  {
    if (request.user() == null)
      return LocalServer.status(false, "Please log in first");
    String uid = String.valueOf(request.user().get("userId"));
    JSONObject signIn = state.getJSONObject("signIns").optJSONObject(uid);
    JSONObject userState = new JSONObject().put("user", user(request.user()))
        .put("signedIn", signIn != null && LocalDate.now().toString().equals(signIn.getString("last")))
        .put("signInCount", signIn == null ? 0 : signIn.getInt("count"));
    JSONObject answer = page(request, uid, 4).put("userState", userState);
    answer.getJSONObject("paging").put("url", "/weshop/user/WsUserItemList.aspx?uid=" + uid);
    answer.getJSONObject("StatusInfo").put("message", "Welcome back, " + request.user().getString("username"));
    return answer;
  }

  /** uid, kid, PageIndex, PageSize: that page of the user's posts of that kind, for a logged-in asker. */
  static Object itemList(Request request) throws Exception
  {
    if (request.user() == null)
      return LocalServer.status(false, "Please log in first");
    return page(request, request.param("uid"), request.intParam("kid", 0));
  }

  /** A page of the posts of uid and kid, with its paging (at least one page). */
  static JSONObject page(Request request, String uid, int kid) throws Exception
  {
    JSONArray all = new JSONArray();
    JSONArray posts = state.getJSONArray("posts");
    for (int i = 0; i < posts.length(); i++)
      if (uid.equals(posts.getJSONObject(i).getString("uid")) && kid == posts.getJSONObject(i).getInt("kid"))
        all.put(posts.getJSONObject(i));
    return page(request, all);
  }

  /** PageIndex, PageSize: that page of all, with its paging (at least one page). */
  static JSONObject page(Request request, JSONArray all) throws Exception
  {
    int size = request.intParam("PageSize", 20);
    int index = request.intParam("PageIndex", 1);
    JSONArray items = new JSONArray();
    for (int i = (index - 1) * size; i < Math.min(all.length(), index * size); i++)
      items.put(all.get(i));
    JSONObject paging = new JSONObject().put("pageIndex", index).put("pageCount", Math.max(1, (all.length() + size - 1) / size));
    return LocalServer.status(true, "").put("items", items).put("paging", paging);
  }

  /** uid: signs the user in for today, once a day. */
  static Object signIn(Request request) throws Exception
  {
    JSONObject signIn = state.getJSONObject("signIns").optJSONObject(request.param("uid"));
    if (signIn == null)
      state.getJSONObject("signIns").put(request.param("uid"), signIn = new JSONObject().put("count", 0).put("last", ""));
    if (LocalDate.now().toString().equals(signIn.getString("last")))
      return LocalServer.status(false, "Already signed in today");
    signIn.put("count", signIn.getInt("count") + 1).put("last", LocalDate.now().toString());
    JSONObject info = new JSONObject().put("detail", new JSONObject().put("content", "Signed in " + signIn.getInt("count") + " days"));
    return LocalServer.status(true, "Signed in").put("info", info);
  }

  /** PageIndex, PageSize: that page of the friend feed of the user of LoginStr. */
  static Object friendDynamic(Request request) throws Exception
  {
    if (request.user() == null)
      return LocalServer.status(false, "Please log in first");
    JSONArray feed = state.getJSONObject("feed").optJSONArray(String.valueOf(request.user().get("userId")));
    return page(request, feed == null ? new JSONArray() : feed);
  }
}
