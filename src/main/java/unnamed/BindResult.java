package unnamed;

import org.json.JSONObject;

/**
 * Answer of a call that reports only its status (/apns/Bind, /passport/UserPswEdit).
 */
public class BindResult
{
  public ActionResult status;

  public BindResult(String json) throws Exception
  {
    this.status = new ActionResult(new JSONObject(json).getJSONObject("StatusInfo"));
  }
}
