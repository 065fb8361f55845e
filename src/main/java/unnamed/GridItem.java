package unnamed;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * A category cell of the grid: its image, and its id, the query that loads the category's items.
 */
public class GridItem implements Serializable
{
  public String id;
  public String imageUrl;

  public GridItem(JSONObject json)
  {
    this.id = json.optString("id");
    this.imageUrl = json.optString("imageUrl");
  }
}
