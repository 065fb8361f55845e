package server;

import org.json.JSONArray;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Messages between users (stand-in server, see LocalServer), from data/message.json: the
 * logged-in user's conversations, a conversation's messages (reading them clears its unread
 * count), and sending a message.
 */
public final class MessageApi
{
  /**
   * "nextMessageId", "serviceUserId" (greets a user who has no conversation yet), "profiles"
   * (name, avatar by user id; else the account's user name), "images" (attachments: id, imageUrl,
   * title, detail), "messages" ([{id, from, to, time, content, imageId, read}], oldest first).
   */
  public static final JSONObject state = LocalServer.data("message");

  static void register()
  {
    LocalServer.add("/weshop/user/WsMsgLast", MessageApi::lastMessages);
    LocalServer.add("/weshop/user/WsMsgList", MessageApi::messageList);
    LocalServer.add("/weshop/user/WsMsgAdd", MessageApi::messageAdd);
  }

  /** PageSize, PageIndex: the user's conversations, the one with the newest message first. */
  static Object lastMessages(Request request) throws Exception
  {
    JSONObject user = request.user();
    if (user == null)
      return LocalServer.status(false, "Please log in first");
    long me = user.getLong("userId");
    if (conversation(me, 0).isEmpty())
      add(state.getLong("serviceUserId"), me, "Welcome! Write to us here.");
    Map<Long, JSONObject> last = new LinkedHashMap<Long, JSONObject>();
    Map<Long, Integer> unread = new LinkedHashMap<Long, Integer>();
    for (JSONObject m : conversation(me, 0))
    {
      long other = m.getLong("from") == me ? m.getLong("to") : m.getLong("from");
      last.put(other, m);
      unread.put(other, (unread.containsKey(other) ? unread.get(other) : 0) + (m.getLong("to") == me && !m.optBoolean("read") ? 1 : 0));
    }
    List<Long> contacts = new ArrayList<Long>(last.keySet());
    contacts.sort((a, b) -> last.get(b).optString("time").compareTo(last.get(a).optString("time")));
    JSONArray messages = new JSONArray();
    for (long other : page(contacts, request))
      messages.put(new JSONObject().put("id", other).put("contactName", name(other)).put("iconUrl", avatar(other))
          .put("lastContent", last.get(other).getString("content")).put("sendTime", last.get(other).getString("time"))
          .put("unreadCount", unread.get(other)));
    return LocalServer.status(true, "").put("messages", messages).put("paging", paging(contacts, request));
  }

  /**
   * ContactID, PageSize, PageIndex: the messages between the user and the contact, newest first,
   * with the attachments they name; the contact's messages to the user are read from now on.
   */
  static Object messageList(Request request) throws Exception
  {
    JSONObject user = request.user();
    if (user == null)
      return LocalServer.status(false, "Please log in first");
    long me = user.getLong("userId");
    long other = request.intParam("ContactID", 0);
    if (name(other).isEmpty())
      return LocalServer.status(false, "No such contact");
    List<JSONObject> all = conversation(me, other);
    for (JSONObject m : all)
      if (m.getLong("to") == me)
        m.put("read", true);
    Collections.reverse(all);
    JSONArray items = new JSONArray();
    JSONArray imageInfos = new JSONArray();
    JSONArray images = state.getJSONArray("images");
    for (JSONObject m : page(all, request))
    {
      items.put(item(m, me));
      for (int i = 0; i < images.length(); i++)
        if (images.getJSONObject(i).getLong("id") == m.optLong("imageId"))
          imageInfos.put(images.getJSONObject(i));
    }
    return LocalServer.status(true, "").put("items", items).put("imageInfos", imageInfos).put("paging", paging(all, request))
        .put("loginInfo", new JSONObject().put("query", "ContactID=" + other));
  }

  /** ContactID, Msg: stores the user's message to the contact and answers it. */
  static Object messageAdd(Request request) throws Exception
  {
    JSONObject user = request.user();
    if (user == null)
      return LocalServer.status(false, "Please log in first");
    long other = request.intParam("ContactID", 0);
    if (name(other).isEmpty())
      return LocalServer.status(false, "No such contact");
    if (request.param("Msg").trim().isEmpty())
      return LocalServer.status(false, "Please write a message");
    JSONObject m = add(user.getLong("userId"), other, request.param("Msg"));
    return LocalServer.status(true, "Sent").put("message", item(m, user.getLong("userId")));
  }

  /** The messages of user me (with other only, unless 0), oldest first. */
  private static List<JSONObject> conversation(long me, long other) throws Exception
  {
    List<JSONObject> list = new ArrayList<JSONObject>();
    JSONArray messages = state.getJSONArray("messages");
    for (int i = 0; i < messages.length(); i++)
    {
      JSONObject m = messages.getJSONObject(i);
      long from = m.getLong("from");
      long to = m.getLong("to");
      if ((from == me && (other == 0 || to == other)) || (to == me && (other == 0 || from == other)))
        list.add(m);
    }
    return list;
  }

  private static JSONObject add(long from, long to, String content) throws Exception
  {
    long id = state.getLong("nextMessageId");
    state.put("nextMessageId", id + 1);
    JSONObject m = new JSONObject().put("id", id).put("from", from).put("to", to).put("content", content)
        .put("time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date())).put("imageId", 0).put("read", false);
    state.getJSONArray("messages").put(m);
    return m;
  }

  /**
   * A message as the app reads it (MessageItem); its action opens the sender's page (200009 with
   * hpUid) for the avatar's tap.
   */
  private static JSONObject item(JSONObject m, long me) throws Exception
  {
    long from = m.getLong("from");
    return new JSONObject().put("messageId", m.getLong("id")).put("time", m.getString("time")).put("outgoing", from == me)
        .put("avatarUrl", avatar(from)).put("content", m.getString("content")).put("imageId", m.optLong("imageId"))
        .put("action", new JSONObject().put("title", name(from)).put("actionType", 200009).put("actionParam", "&hpUid=" + from));
  }

  private static <T> List<T> page(List<T> list, Request request)
  {
    int size = request.intParam("PageSize", 10);
    int from = Math.min(list.size(), (request.intParam("PageIndex", 1) - 1) * size);
    return list.subList(from, Math.min(list.size(), from + size));
  }

  private static JSONObject paging(List<?> list, Request request) throws Exception
  {
    int size = request.intParam("PageSize", 10);
    return new JSONObject().put("pageCount", (list.size() + size - 1) / size).put("recordCount", list.size());
  }

  /** The user's name: the profile's, else the account's; "" for no such user. */
  private static String name(long userId) throws Exception
  {
    JSONObject profile = state.getJSONObject("profiles").optJSONObject(String.valueOf(userId));
    if (profile != null)
      return profile.optString("name");
    for (JSONObject account : PassportApi.sessions.values())
      if (account.optLong("userId") == userId)
        return account.optString("username");
    return "";
  }

  private static String avatar(long userId) throws Exception
  {
    JSONObject profile = state.getJSONObject("profiles").optJSONObject(String.valueOf(userId));
    return profile != null ? profile.optString("avatar") : "http://127.0.0.1:18736/img/gray.png";
  }
}
