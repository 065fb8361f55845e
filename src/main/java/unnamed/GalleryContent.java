/*
 * Holds the text and image fields of one content object read from JSON. GalleryDetail builds one
 * for each of its article, post and card keys.
 */
package unnamed;

import org.json.JSONObject;

import java.io.Serializable;

/** The content of a shaken item: an article, a post or a card. */
public class GalleryContent implements Serializable
{
  public String imageUrl;
  public String title;
  public String summary;
  public String iconUrl;
  public String author;
  public String text;
  public String subtitle;
  public String description;
  public boolean checked;

  public GalleryContent(JSONObject json)
  {
    this.imageUrl = json.optString("imageUrl");
    this.title = json.optString("title");
    this.summary = json.optString("summary");
    this.iconUrl = json.optString("iconUrl");
    this.author = json.optString("author");
    this.text = json.optString("text");
    this.subtitle = json.optString("subtitle");
    this.description = json.optString("description");
    // optBoolean gives false when checked is absent, and the string reads give an empty string for
    // any absent key.
    this.checked = json.optBoolean("checked");
  }
}
