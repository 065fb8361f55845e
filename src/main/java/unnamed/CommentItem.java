package unnamed;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * A comment of a comment list: its writer (uid, userName, avatarUrl, badgeType), text, and for a
 * shop review the item it is about (itemId, extraText).
 */
public class CommentItem implements Serializable
{
  public int id;
  public String uid;
  public String userName;
  public String avatarUrl;
  public int badgeType;
  public String subtitle;
  public String content;
  public boolean likeable;
  public String itemId;
  public String extraText;

  public CommentItem(JSONObject json)
  {
    this.id = json.optInt("id");
    this.uid = json.optString("uid");
    this.userName = json.optString("userName");
    this.avatarUrl = json.optString("avatarUrl");
    this.badgeType = json.optInt("badgeType");
    this.subtitle = json.optString("subtitle");
    this.content = json.optString("content");
    this.likeable = json.optBoolean("likeable");
    this.itemId = json.optString("itemId");
    this.extraText = json.optString("extraText");
  }
}
