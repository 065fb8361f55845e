package unnamed;

import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The StatusInfo of a server answer: success and message, and the actions offered with a failure.
 */
public class ActionResult implements Serializable
{
  public boolean success;
  public String message;
  public ArrayList actions;
  public boolean hasMore;

  public ActionResult(JSONObject json)
  {
    this.success = json.optBoolean("success");
    this.message = json.optString("message");
    this.actions = ActionItem.list(json.optJSONArray("actions"));
    this.hasMore = json.optBoolean("hasMore");
  }
}
