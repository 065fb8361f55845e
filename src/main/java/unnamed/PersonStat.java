package unnamed;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * One stat cell of a profile: a count, its label and the action the cell opens.
 */
public class PersonStat implements Serializable
{
  public int count;
  public String label;
  public ActionItem action;

  public PersonStat(JSONObject json)
  {
    this.count = json.optInt("count");
    this.label = json.optString("label");
    this.action = new ActionItem(json.optJSONObject("action"));
  }
}
