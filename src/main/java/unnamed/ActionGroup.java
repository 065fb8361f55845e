package unnamed;

import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Actions of the home content that an "actiongroup:<id>" link opens.
 */
public class ActionGroup implements Serializable
{
  public int id;
  public ArrayList actions;

  public ActionGroup(JSONObject json)
  {
    this.id = json.optInt("id");
    this.actions = ActionItem.list(json.optJSONArray("actions"));
  }
}
