package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The regions under one region (0: the provinces); hasChildren is false when it has none.
 */
public class CityListInfo implements Serializable
{
  public ActionResult status;
  public boolean hasChildren;
  public ArrayList cities = new ArrayList();

  public CityListInfo(String json) throws Exception
  {
    JSONObject o = new JSONObject(json);
    this.status = new ActionResult(o.getJSONObject("StatusInfo"));
    this.hasChildren = o.optBoolean("hasChildren");
    JSONArray a = o.optJSONArray("cities");
    for (int i = 0; (a != null) && (i < a.length()); i++)
      this.cities.add(new CityItem(a.getJSONObject(i)));
  }
}
