package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A user as the member views show him: the profile page's user, menu and links, or a post of his
 * (detail) in the personal center's lists and the friend feed. Missing parts are empty.
 */
public class WeShopUserInfoModel implements Serializable
{
  public UserInfo userInfo;
  public Menu menu;
  public ActionTarget primaryLink;
  public ActionTarget secondaryLink;
  public ActionTarget tertiaryLink;
  public Detail detail;
  /** "1" leaves the account row out of the options menu, "0" keeps it. */
  public String hideAccount;

  public WeShopUserInfoModel(JSONObject json)
  {
    this.userInfo = new UserInfo(part(json, "userInfo"));
    this.menu = new Menu(part(json, "menu"));
    this.primaryLink = new ActionTarget(part(json, "primaryLink"));
    this.secondaryLink = new ActionTarget(part(json, "secondaryLink"));
    this.tertiaryLink = new ActionTarget(part(json, "tertiaryLink"));
    this.detail = new Detail(part(json, "detail"));
    this.hideAccount = json.optString("hideAccount");
  }

  static JSONObject part(JSONObject json, String name)
  {
    JSONObject part = json.optJSONObject(name);
    return part == null ? new JSONObject() : part;
  }

  static ArrayList list(JSONArray array)
  {
    ArrayList items = new ArrayList();
    for (int i = 0; (array != null) && (i < array.length()); i++)
      items.add(new WeShopUserInfoModel(array.optJSONObject(i)));
    return items;
  }

  public static class UserInfo implements Serializable
  {
    public String uid;
    public String name;
    public String avatarUrl;

    UserInfo(JSONObject json)
    {
      this.uid = json.optString("uid");
      this.name = json.optString("name");
      this.avatarUrl = json.optString("avatarUrl");
    }
  }

  public static class Menu implements Serializable
  {
    public ArrayList targets = new ArrayList();

    Menu(JSONObject json)
    {
      JSONArray array = json.optJSONArray("targets");
      for (int i = 0; (array != null) && (i < array.length()); i++)
        this.targets.add(new ActionTarget(array.optJSONObject(i)));
    }
  }

  /**
   * A post: kind 0 text only, 1 one image, 2 three images, 3 with its like and comment counts.
   * content is null when the post has none.
   */
  public static class Detail implements Serializable
  {
    public String content;
    public String time;
    public int kind;
    public ArrayList images = new ArrayList();
    public int likeCount;
    public int commentCount;

    Detail(JSONObject json)
    {
      this.content = json.optString("content", null);
      this.time = json.optString("time");
      this.kind = json.optInt("kind");
      JSONArray array = json.optJSONArray("images");
      for (int i = 0; (array != null) && (i < array.length()); i++)
        this.images.add(new ListItem(array.optJSONObject(i)));
      this.likeCount = json.optInt("likeCount");
      this.commentCount = json.optInt("commentCount");
    }
  }
}
