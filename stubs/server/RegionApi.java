package server;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The regions of the address form's picker (stand-in server, see LocalServer), from
 * data/region.json: provinces (parentId 0), their cities and the cities' districts.
 */
public final class RegionApi
{
  /** "regions": [{id, parentId, name}]. */
  public static final JSONObject state = LocalServer.data("region");

  static void register()
  {
    LocalServer.add("/weshop/user/WsRegionList", RegionApi::list);
  }

  /** The region with that id, null when none. */
  static JSONObject region(int id) throws Exception
  {
    JSONArray regions = state.getJSONArray("regions");
    for (int i = 0; i < regions.length(); i++)
      if (regions.getJSONObject(i).getInt("id") == id)
        return regions.getJSONObject(i);
    return null;
  }

  /** ParentID: the regions under it (CityListInfo). */
  static Object list(Request request) throws Exception
  {
    int parent = request.intParam("ParentID", 0);
    if (parent != 0 && region(parent) == null)
      return LocalServer.status(false, "No such region");
    JSONArray cities = new JSONArray();
    JSONArray regions = state.getJSONArray("regions");
    for (int i = 0; i < regions.length(); i++)
      if (regions.getJSONObject(i).getInt("parentId") == parent)
        cities.put(new JSONObject().put("id", regions.getJSONObject(i).get("id")).put("name", regions.getJSONObject(i).get("name")));
    return LocalServer.status(true, "").put("hasChildren", cities.length() > 0).put("cities", cities);
  }
}
