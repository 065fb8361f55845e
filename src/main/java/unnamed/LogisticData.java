package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * The packages of an order (tabs, ActionItems with orderNo) and the timeline of the asked one,
 * newest first.
 */
public class LogisticData
{
  public ArrayList packages = new ArrayList();
  public ArrayList items = new ArrayList();

  public LogisticData(JSONObject o) throws Exception
  {
    JSONArray a = o.optJSONArray("packages");
    for (int i = 0; a != null && i < a.length(); i++)
      packages.add(new ActionItem(a.getJSONObject(i)));
    a = o.optJSONArray("items");
    for (int i = 0; a != null && i < a.length(); i++)
      items.add(new LogisticItem(a.getJSONObject(i)));
  }
}
