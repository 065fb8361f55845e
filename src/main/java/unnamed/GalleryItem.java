package unnamed;

import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One item of a list: its title and image, its actions (a tap opens the first), and the detail
 * that the map and the shake show.
 */
public class GalleryItem implements Serializable
{
  public String title;
  public String imageUrl;
  public ArrayList actions;
  public GalleryDetail detail;

  public GalleryItem(JSONObject json) throws Exception
  {
    this.title = json.optString("title");
    this.imageUrl = json.optString("imageUrl");
    this.actions = ActionItem.list(json.optJSONArray("actions"));
    if (json.has("detail"))
      this.detail = new GalleryDetail(json.getJSONObject("detail"));
  }

  /** The row text of the lists. */
  @Override
  public String toString()
  {
    return this.title;
  }
}
