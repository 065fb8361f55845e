package unnamed;

import org.json.JSONObject;

/**
 * Answer of /apns/CheckNew: the newest notice after the one sent as NotifyLastID (status success
 * false when there is none), and the server's check date.
 */
public class NoticeResult
{
  public ActionResult status;
  public String notifyId;
  public String title;
  public String message;
  public String url;
  public String checkDate;

  public NoticeResult(String json) throws Exception
  {
    JSONObject localJSONObject = new JSONObject(json);
    this.status = new ActionResult(localJSONObject.getJSONObject("StatusInfo"));
    this.notifyId = localJSONObject.optString("notifyId");
    this.title = localJSONObject.optString("title");
    this.message = localJSONObject.optString("message");
    this.url = localJSONObject.optString("url");
    this.checkDate = localJSONObject.optString("checkDate");
  }
}
