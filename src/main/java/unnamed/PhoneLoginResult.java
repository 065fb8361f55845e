package unnamed;

import org.json.JSONObject;

/**
 * The answer of the phone login: the login string and the id of the user logged in.
 */
public class PhoneLoginResult
{
  public ActionResult status;
  public String loginString;
  public String userId;

  public PhoneLoginResult(String json) throws Exception
  {
    JSONObject localJSONObject = new JSONObject(json);
    this.status = new ActionResult(localJSONObject.getJSONObject("StatusInfo"));
    this.loginString = localJSONObject.optString("loginString");
    this.userId = localJSONObject.optString("userId");
  }
}
