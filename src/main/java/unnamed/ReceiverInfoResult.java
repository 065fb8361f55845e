/*
 * Parses an address list answer into its status from StatusInfo and one ReceiverInfo per entry of
 * items. hasData is true only when at least one entry was read.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The user's address list.
 */
public class ReceiverInfoResult implements Serializable
{
  public ActionResult status;
  public boolean hasData;
  public ArrayList items = new ArrayList();

  public ReceiverInfoResult(String json) throws Exception
  {
    JSONObject o = new JSONObject(json);
    status = new ActionResult(o.optJSONObject("StatusInfo"));
    JSONArray a = o.optJSONArray("items");
    // A missing items array leaves the list empty. An entry that is not an object makes
    // getJSONObject throw.
    for (int i = 0; a != null && i < a.length(); i++)
      items.add(new ReceiverInfo(a.getJSONObject(i)));
    hasData = items.size() > 0;
  }
}
