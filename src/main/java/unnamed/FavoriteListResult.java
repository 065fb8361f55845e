package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A page of a list answer (the favourites, the paged list, the grid, the map, the shake): its
 * items, the number of pages, and for the grid its tabs and category cells.
 */
public class FavoriteListResult implements Serializable
{
  public ActionResult status;
  public int pageCount;
  public ArrayList items = new ArrayList();
  public ArrayList gridItems = new ArrayList();
  public ArrayList tabs;

  public FavoriteListResult(String json) throws Exception
  {
    JSONObject o = new JSONObject(json);
    this.status = new ActionResult(o.getJSONObject("StatusInfo"));
    this.pageCount = o.optInt("pageCount");
    JSONArray array = o.optJSONArray("items");
    for (int i = 0; (array != null) && (i < array.length()); i++)
      this.items.add(new GalleryItem(array.getJSONObject(i)));
    array = o.optJSONArray("gridItems");
    for (int i = 0; (array != null) && (i < array.length()); i++)
      this.gridItems.add(new GridItem(array.getJSONObject(i)));
    this.tabs = ActionItem.list(o.optJSONArray("tabs"));
  }
}
