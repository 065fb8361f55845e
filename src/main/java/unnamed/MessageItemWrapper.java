package unnamed;

import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A post or a comment: its author, its text as pieces (ActionItem title, with an action for an
 * "@name" mention) and its image (sourceId). A non-empty label makes it a title row.
 */
public class MessageItemWrapper implements Serializable
{
  public String label;
  public MessageUser user;
  public ArrayList contents;
  public ActionItem image;

  MessageItemWrapper()
  {
  }

  public MessageItemWrapper(JSONObject json)
  {
    this.label = json.optString("label");
    this.user = new MessageUser(json.optJSONObject("user"));
    this.contents = ActionItem.list(json.optJSONArray("contents"));
    if (json.has("image"))
      this.image = new ActionItem(json.optJSONObject("image"));
  }
}
