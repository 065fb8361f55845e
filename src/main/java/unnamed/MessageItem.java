package unnamed;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * One chat message; messageId 0 is the chat's load row. outgoing: sent by the logged-in user.
 * imageId names the ImageInfo of its attachment (0: none); action opens the sender (its avatar's tap).
 */
public class MessageItem implements Serializable
{
  public long messageId;
  public boolean outgoing;
  public String avatarUrl;
  public String content;
  public String time = "";
  public long imageId;
  public ActionItem action;

  public MessageItem()
  {
  }

  public MessageItem(JSONObject json)
  {
    this.messageId = json.optLong("messageId");
    this.outgoing = json.optBoolean("outgoing");
    this.avatarUrl = json.optString("avatarUrl");
    this.content = json.optString("content");
    this.time = json.optString("time");
    this.imageId = json.optLong("imageId");
    this.action = new ActionItem(json.has("action") ? json.optJSONObject("action") : new JSONObject());
  }
}
