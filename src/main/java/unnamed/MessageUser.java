package unnamed;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * The author of a post or comment: name, avatar URL and the action that opens the user.
 */
public class MessageUser implements Serializable
{
  public String name;
  public String avatar;
  public ActionItem action;

  public MessageUser(JSONObject json)
  {
    this.name = json.optString("name");
    this.avatar = json.optString("avatar");
    this.action = new ActionItem(json.optJSONObject("action"));
  }
}
