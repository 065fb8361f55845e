package unnamed;

import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One module of a module page: its title and icon, and the actions a tap on it offers.
 */
public class ModuleGroup implements Serializable
{
  public String title;
  public String icon;
  public ArrayList actions;

  public ModuleGroup(JSONObject json)
  {
    this.title = json.optString("title");
    this.icon = json.optString("icon");
    this.actions = ActionItem.list(json.optJSONArray("actions"));
  }
}
