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
    JSONObject localJSONObject = new JSONObject(json);
    this.status = new ActionResult(localJSONObject.getJSONObject("StatusInfo"));
    this.id = localJSONObject.optString("id");
    this.name = localJSONObject.optString("name");
    this.address = localJSONObject.optString("address");
    this.time = localJSONObject.optString("time");
    this.phone = localJSONObject.optString("phone");
  }
}
