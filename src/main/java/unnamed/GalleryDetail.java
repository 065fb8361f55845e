package unnamed;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * What an item shows besides its title: where it is (the map), and its content by shake type
 * (article 11, post 12 and 19, card 18).
 */
public class GalleryDetail implements Serializable
{
  public MapLocation location;
  public GalleryContent article;
  public GalleryContent post;
  public GalleryContent card;

  public GalleryDetail(JSONObject json) throws Exception
  {
    if (json.has("location"))
      this.location = new MapLocation(json.getJSONObject("location"));
    if (json.has("article"))
      this.article = new GalleryContent(json.getJSONObject("article"));
    if (json.has("post"))
      this.post = new GalleryContent(json.getJSONObject("post"));
    if (json.has("card"))
      this.card = new GalleryContent(json.getJSONObject("card"));
  }
}
