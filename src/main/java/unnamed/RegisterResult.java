/*
 * Parses a registration answer into its status and the new account's loginString, username and
 * password.
 */
package unnamed;

import org.json.JSONObject;

/**
 * Answer of /passport/UserRegAuto: the new device account.
 */
public class RegisterResult
{
  public ActionResult status;
  public String loginString;
  public String username;
  public String password;

  public RegisterResult(String json) throws Exception
  {
    JSONObject localJSONObject = new JSONObject(json);
    // A missing StatusInfo makes getJSONObject throw and fails the constructor. The other fields
    // use optString, so a missing one becomes an empty string.
    this.status = new ActionResult(localJSONObject.getJSONObject("StatusInfo"));
    this.loginString = localJSONObject.optString("loginString");
    this.username = localJSONObject.optString("username");
    this.password = localJSONObject.optString("password");
  }
}
