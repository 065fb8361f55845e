package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A comment of a comment list: its writer (uid, userName, avatarUrl, badgeType), text, pictures
 * (ListItem), and for a shop review the item it is about (itemId, extraText).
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
  public ArrayList images = new ArrayList();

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
    JSONArray a = json.optJSONArray("images");
    for (int i = 0; (a != null) && (i < a.length()); i++)
      this.images.add(new ListItem(a.optJSONObject(i)));
  }
}
