package unnamed;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * A chat message's attachment, shown in the chat's preview panel.
 */
public class ImageInfo implements Serializable
{
  public long id;
  public String imageUrl;
  public String title;
  public String detail;

  public ImageInfo(JSONObject json)
  {
    this.id = json.optLong("id");
    this.imageUrl = json.optString("imageUrl");
    this.title = json.optString("title");
    this.detail = json.optString("detail");
  }
}
