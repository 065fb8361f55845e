package unnamed;

import org.json.JSONObject;

/**
 * A place's card (/map/Card): its name, address, opening time and phone; id names its map image.
 */
public class MapCardInfo
{
  public ActionResult status;
  public String id;
  public String name;
  public String address;
  public String time;
  public String phone;

  public MapCardInfo(String json) throws Exception
  {
    JSONObject o = new JSONObject(json);
    this.status = new ActionResult(o.getJSONObject("StatusInfo"));
    this.id = o.optString("id");
    this.name = o.optString("name");
    this.address = o.optString("address");
    this.time = o.optString("time");
    this.phone = o.optString("phone");
  }
}
