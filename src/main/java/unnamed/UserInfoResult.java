package unnamed;

import org.json.JSONObject;

/**
 * The answer of the profile page and of the daily sign-in: the user's info, null when the answer
 * has none.
 */
public class UserInfoResult
{
  public ActionResult status;
  public WeShopUserInfoModel info;

  public UserInfoResult(String json) throws Exception
  {
    JSONObject localJSONObject = new JSONObject(json);
    this.status = new ActionResult(localJSONObject.getJSONObject("StatusInfo"));
    if (localJSONObject.has("info"))
      this.info = new WeShopUserInfoModel(localJSONObject.getJSONObject("info"));
  }
}
