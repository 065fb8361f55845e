package unnamed;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * A menu entry of the profile page: its action, and the action of its detail.
 */
public class ActionTarget implements Serializable
{
  public ActionItem action;
  public ActionItem detailAction;

  public ActionTarget(JSONObject json)
  {
    this.action = new ActionItem(WeShopUserInfoModel.part(json, "action"));
    this.detailAction = new ActionItem(WeShopUserInfoModel.part(json, "detailAction"));
  }
}
