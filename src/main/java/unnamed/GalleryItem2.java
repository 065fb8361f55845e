package unnamed;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * A category cell of the grid: its image, and its id, the query that loads the category's items.
 */
public class GalleryItem2 implements Serializable
{
  public String id;
  public String imageUrl;

  public GalleryItem2(JSONObject json)
  {
    this.id = json.optString("id");
    this.imageUrl = json.optString("imageUrl");
  }
}
