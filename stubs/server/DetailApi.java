package server;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Iterator;

/**
 * The detail pages' extras (stand-in server, see LocalServer), from data/detail.json: the comment
 * pages of the posts, the map cards with their map images, and the media.
 */
public final class DetailApi
{
  /**
   * "comments" (the comments of each list, by the "more" name that a post's tab gives), "pageSize",
   * "cards" (map cards by SourceID), "media" (the media file of each SourceID).
   */
  public static final JSONObject state = LocalServer.data("detail");

  static void register()
  {
    LocalServer.add("/weibo/CommentList", DetailApi::commentList);
    LocalServer.add("/map/Card", DetailApi::card);
    LocalServer.add("/map/Image", DetailApi::mapImage);
    LocalServer.add("/media/Play", DetailApi::media);
  }

  /** More, Page: that page of the list; "more" stays in the answer while a next page exists. */
  static Object commentList(Request request) throws Exception
  {
    JSONArray comments = state.getJSONObject("comments").optJSONArray(request.param("More"));
    if (comments == null)
      return LocalServer.status(false, "No comment list " + request.param("More"));
    int size = state.getInt("pageSize");
    int page = request.intParam("Page", 1);
    JSONArray items = new JSONArray();
    for (int i = (page - 1) * size; i < Math.min(page * size, comments.length()); i++)
      items.put(comments.get(i));
    JSONObject pageList = new JSONObject().put("items", items);
    if (page * size < comments.length())
      pageList.put("more", request.param("More"));
    return LocalServer.status(true, "").put("pageList", pageList).put("page", page);
  }

  /** SourceID: that place's card. */
  static Object card(Request request) throws Exception
  {
    JSONObject card = state.getJSONObject("cards").optJSONObject(request.param("SourceID"));
    if (card == null)
      return LocalServer.status(false, "No card " + request.param("SourceID"));
    JSONObject answer = LocalServer.status(true, "");
    for (Iterator<String> keys = card.keys(); keys.hasNext(); )
    {
      String key = keys.next();
      answer.put(key, card.get(key));
    }
    return answer;
  }

  /** ID: the map image of that card (a placeholder PNG). */
  static Object mapImage(Request request) throws Exception
  {
    return LocalServer.read("img/" + state.getJSONObject("cards").getJSONObject(request.param("ID")).getString("map") + ".png");
  }

  /** SourceID: that media file. */
  static Object media(Request request) throws Exception
  {
    return LocalServer.read("media/" + state.getJSONObject("media").getString(request.param("SourceID")));
  }
}
