package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The home content of an action: homeType 0 is the module page homePage, 1 the web page at homeUrl;
 * with the actions and action groups that the web page's links name.
 */
public class HomePageResult implements Serializable
{
  public ActionResult status;
  public ModulePage homePage;
  public int homeType;
  public String homeUrl;
  public ArrayList actions;
  public ArrayList actionGroups = new ArrayList();
  /** HTML mode: the start-up icon, iconMode 0 when a tap on it opens the first action, and locked when a touch on the page brings the floating buttons back. */
  public String icon;
  public int iconMode;
  public boolean locked;
  /** An item list's page (WeShopUserInfoModel) and its paging; the personal center's user. */
  public ArrayList items;
  public PageInfo paging;
  public UserState userState;

  public HomePageResult(String json) throws Exception
  {
    JSONObject object = new JSONObject(json);
    this.status = new ActionResult(object.getJSONObject("StatusInfo"));
    if (object.has("homePage"))
      this.homePage = new ModulePage(object.getJSONObject("homePage"));
    this.homeType = object.optInt("homeType");
    this.homeUrl = object.optString("homeUrl");
    this.actions = ActionItem.list(object.optJSONArray("actions"));
    this.icon = object.optString("icon");
    this.iconMode = object.optInt("iconMode");
    this.locked = object.optBoolean("locked");
    JSONArray array = object.optJSONArray("actionGroups");
    for (int i = 0; (array != null) && (i < array.length()); i++)
      this.actionGroups.add(new ActionGroup(array.optJSONObject(i)));
    this.items = WeShopUserInfoModel.list(object.optJSONArray("items"));
    this.paging = new PageInfo(WeShopUserInfoModel.part(object, "paging"));
    this.userState = new UserState(WeShopUserInfoModel.part(object, "userState"));
  }
}
