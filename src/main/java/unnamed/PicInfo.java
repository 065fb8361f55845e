package unnamed;

import org.json.JSONObject;

/**
 * A picture stored on the server: its id.
 */
public class PicInfo
{
  public int id;

  public PicInfo(JSONObject json)
  {
    this.id = json.optInt("id");
  }
}
