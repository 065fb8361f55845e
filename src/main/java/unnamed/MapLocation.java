package unnamed;

import org.json.JSONObject;

import java.io.Serializable;

/** Where an item is, in degrees as text (e.g. "31.23"). */
public class MapLocation implements Serializable
{
  public String latitude;
  public String longitude;

  public MapLocation(JSONObject json)
  {
    this.latitude = json.optString("latitude");
    this.longitude = json.optString("longitude");
  }
}
