package unnamed;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * A person's thumbnail on the item page; a tap opens the page of uid.
 */
public class PicItem implements Serializable
{
  public String imageUrl;
  public String uid;

  public PicItem(JSONObject o)
  {
    imageUrl = o.optString("imageUrl");
    uid = o.optString("uid");
  }
}
