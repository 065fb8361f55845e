package server;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Iterator;

/**
 * Comments (stand-in server, see LocalServer), from data/comment.json: the reviews of each shop
 * (ShopID) and the comments of each topic (TopicID), newest first.
 */
public final class CommentApi
{
  /** "nextId", "shops": {shopId: [comments]}, "topics": {topicId: [comments]}; a comment has the CommentItem fields and "likes" (login strings). */
  public static final JSONObject state = LocalServer.data("comment");

  static void register()
  {
    LocalServer.add("/weshop/comment/WsShopCommentList", CommentApi::shopList);
    LocalServer.add("/comment/CommentList", CommentApi::topicList);
    LocalServer.add("/comment/CommentAdd", CommentApi::add);
    LocalServer.add("/comment/CommentLike", CommentApi::like);
  }

  /** The comments of id in group ("shops" or "topics"), created empty on first use. */
  static JSONArray comments(String group, String id) throws Exception
  {
    if (!state.getJSONObject(group).has(id))
      state.getJSONObject(group).put(id, new JSONArray());
    return state.getJSONObject(group).getJSONArray(id);
  }

  /** PageIndex (from 1), PageSize: that page of the list (CommentPage). */
  static Object page(Request request, JSONArray list) throws Exception
  {
    int size = request.intParam("PageSize", 20);
    int index = request.intParam("PageIndex", 1);
    JSONArray page = new JSONArray();
    for (int i = (index - 1) * size; i < Math.min(index * size, list.length()); i++)
      page.put(list.get(i));
    return LocalServer.status(true, "").put("paging", new JSONObject().put("pageIndex", index).put("pageCount", Math.max(1, (list.length() + size - 1) / size)))
        .put("comments", page);
  }

  /** ShopID: the shop's reviews. */
  static Object shopList(Request request) throws Exception
  {
    if (OrderApi.find("sellers", "sellerId", request.intParam("ShopID", 0)) == null)
      return LocalServer.status(false, "No such shop");
    return page(request, comments("shops", request.param("ShopID")));
  }

  /** TopicID: the topic's comments. */
  static Object topicList(Request request) throws Exception
  {
    return page(request, comments("topics", request.param("TopicID")));
  }

  /**
   * Content, PicIds (its uploaded pictures); ShopID (a review, about ItemID or else the shop's first
   * item) or TopicID: a new comment of the request's user on top of the list, answered as stored.
   */
  static Object add(Request request) throws Exception
  {
    if (request.param("LoginStr").isEmpty())
      return LocalServer.status(false, "Please log in first");
    if (request.param("Content").trim().isEmpty())
      return LocalServer.status(false, "Please write something");
    JSONObject user = request.user();
    JSONObject comment = new JSONObject().put("id", state.getInt("nextId")).put("uid", user == null ? "" : user.get("userId").toString())
        .put("userName", user == null ? "Guest" : user.getString("username")).put("avatarUrl", "http://127.0.0.1:18736/img/gray.png")
        .put("subtitle", "Just now").put("content", request.param("Content")).put("images", images(request.param("PicIds"))).put("likeable", true).put("likes", new JSONArray());
    String group = "topics";
    String id = request.param("TopicID");
    if (!request.param("ShopID").isEmpty())
    {
      JSONObject item = OrderApi.find("items", "itemId", request.intParam("ItemID", 0));
      for (int i = 0; item == null && i < OrderApi.state.getJSONArray("items").length(); i++)
        if (OrderApi.state.getJSONArray("items").getJSONObject(i).getInt("sellerId") == request.intParam("ShopID", 0))
          item = OrderApi.state.getJSONArray("items").getJSONObject(i);
      if (item == null)
        return LocalServer.status(false, "No such shop");
      comment.put("itemId", item.get("itemId").toString()).put("extraText", item.get("title"));
      group = "shops";
      id = request.param("ShopID");
    }
    state.put("nextId", comment.getInt("id") + 1);
    JSONArray list = new JSONArray().put(comment);
    for (int i = 0; i < comments(group, id).length(); i++)
      list.put(comments(group, id).get(i));
    state.getJSONObject(group).put(id, list);
    return LocalServer.status(true, "Thank you").put("comment", comment);
  }

  /** The uploaded pictures of ids ("500,501,"), as a comment's images, served by UploadApi. */
  static JSONArray images(String ids) throws Exception
  {
    JSONArray images = new JSONArray();
    for (String id : ids.split(","))
      if (!id.isEmpty())
        images.put(new JSONObject().put("id", id).put("imageUrl", "http://127.0.0.1:18736/api/Pic.aspx?PicID=" + id));
    return images;
  }

  /** CommentID: the request's user likes the comment (once). */
  static Object like(Request request) throws Exception
  {
    for (String group : new String[] { "shops", "topics" })
      for (Iterator<String> ids = state.getJSONObject(group).keys(); ids.hasNext();)
      {
        JSONArray list = comments(group, ids.next());
        for (int i = 0; i < list.length(); i++)
          if (list.getJSONObject(i).getInt("id") == request.intParam("CommentID", 0))
          {
            JSONArray likes = list.getJSONObject(i).getJSONArray("likes");
            if (likes.toString().contains("\"" + request.param("LoginStr") + "\""))
              return LocalServer.status(false, "You like it already");
            likes.put(request.param("LoginStr"));
            return LocalServer.status(true, "Liked (" + likes.length() + ")");
          }
      }
    return LocalServer.status(false, "No such comment");
  }
}
