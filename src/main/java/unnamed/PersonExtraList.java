package unnamed;

import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The list under a profile: its rows (actions shown by title) and the "more" action (or null).
 */
public class PersonExtraList implements Serializable
{
  public ArrayList items;
  public ActionItem more;

  public PersonExtraList(JSONObject json)
  {
    this.items = ActionItem.list(json.optJSONArray("items"));
    if (json.has("more"))
      this.more = new ActionItem(json.optJSONObject("more"));
  }
}
