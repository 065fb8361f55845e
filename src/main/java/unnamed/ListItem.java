package unnamed;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * An image of a list row (LayoutImageView): its source id, which a tap opens, and its URL.
 */
public class ListItem implements Serializable
{
  public String id;
  public String imageUrl;

  public ListItem(JSONObject json)
  {
    this.id = json.optString("id");
    this.imageUrl = json.optString("imageUrl");
  }
}
