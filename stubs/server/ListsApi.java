package server;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The lists (stand-in server, see LocalServer), from data/lists.json: the favourites, the paged
 * list, the tabbed grid, the map list and the shake.
 */
public final class ListsApi
{
  /**
   * "items" (by "id"), "favorites" (item ids by userId; "new" for accounts without their own),
   * "grid": "tabs" and "pages" ("tab<Tab>" / "cat<CatID>": gridItems and item ids), "shake" (items by
   * type), "shakeCount" (turns of the shake).
   */
  public static final JSONObject state = LocalServer.data("lists");

  static void register()
  {
    LocalServer.add("/weshop/item/WsItemFavList", ListsApi::favorites);
    LocalServer.add("/weshop/item/WsItemList", ListsApi::list);
    LocalServer.add("/weshop/item/WsItemGrid", ListsApi::grid);
    LocalServer.add("/weshop/item/WsItemShake", ListsApi::shake);
  }

  /** The items of the ids. */
  private static JSONArray items(JSONArray ids) throws Exception
  {
    JSONArray items = new JSONArray();
    JSONArray all = state.getJSONArray("items");
    for (int i = 0; i < ids.length(); i++)
      for (int j = 0; j < all.length(); j++)
        if (all.getJSONObject(j).getInt("id") == ids.getInt(i))
          items.put(all.getJSONObject(j));
    return items;
  }

  /** Page CurrentPage of PageSize of items: "items" and "pageCount". */
  private static JSONObject page(Request request, JSONArray items) throws Exception
  {
    int size = request.intParam("PageSize", 20);
    int from = (request.intParam("CurrentPage", 1) - 1) * size;
    JSONArray page = new JSONArray();
    for (int i = from; i < Math.min(from + size, items.length()); i++)
      page.put(items.get(i));
    return LocalServer.status(true, "").put("items", page).put("pageCount", (items.length() + size - 1) / size);
  }

  /** The session user's favourite items. */
  static Object favorites(Request request) throws Exception
  {
    if (request.user() == null)
      return LocalServer.status(false, "Please log in to see your favorites.");
    JSONObject favorites = state.getJSONObject("favorites");
    String userId = request.user().optString("userId");
    return page(request, items(favorites.has(userId) ? favorites.getJSONArray(userId) : favorites.getJSONArray("new")));
  }

  /** All items, paged (the paged list and the map). */
  static Object list(Request request) throws Exception
  {
    return page(request, state.getJSONArray("items"));
  }

  /** The tabs, and the page of the tab (Tab) or category (CatID): category cells or items. */
  static Object grid(Request request) throws Exception
  {
    JSONObject grid = state.getJSONObject("grid");
    JSONObject page = grid.getJSONObject("pages").optJSONObject(request.param("CatID").isEmpty() ? "tab" + request.param("Tab") : "cat" + request.param("CatID"));
    if (page == null)
      return LocalServer.status(false, "No such page");
    JSONObject answer = page(request, items(page.optJSONArray("items") == null ? new JSONArray() : page.getJSONArray("items")));
    return answer.put("tabs", grid.get("tabs")).put("gridItems", page.optJSONArray("gridItems") == null ? new JSONArray() : page.get("gridItems"));
  }

  /** One item of the type (Type), the next one each turn. */
  static Object shake(Request request) throws Exception
  {
    JSONArray items = state.getJSONObject("shake").optJSONArray(request.param("Type"));
    if (items == null)
      return LocalServer.status(false, "Nothing to shake for type " + request.param("Type"));
    int turn = state.getInt("shakeCount");
    state.put("shakeCount", turn + 1);
    return LocalServer.status(true, "").put("items", new JSONArray().put(items.get(turn % items.length())));
  }
}
