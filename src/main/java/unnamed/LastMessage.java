package unnamed;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * One conversation of the conversation list: the contact (id, name, avatar), the last message and
 * its time, and how many of the contact's messages are unread.
 */
public class LastMessage implements Serializable
{
  public long id;
  public String contactName;
  public String iconUrl;
  public String lastContent;
  public String sendTime;
  public int unreadCount;

  public LastMessage(JSONObject json)
  {
    this.id = json.optLong("id");
    this.contactName = json.optString("contactName");
    this.iconUrl = json.optString("iconUrl");
    this.lastContent = json.optString("lastContent");
    this.sendTime = json.optString("sendTime");
    this.unreadCount = json.optInt("unreadCount");
  }
}
