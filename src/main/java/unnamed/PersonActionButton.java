package unnamed;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * A profile button: its text, whether it is active, and the action it opens.
 */
public class PersonActionButton implements Serializable
{
  public String text;
  public boolean active;
  public ActionItem action;

  public PersonActionButton(JSONObject json)
  {
    this.text = json.optString("text");
    this.active = json.optBoolean("active");
    this.action = new ActionItem(json.optJSONObject("action"));
  }
}
