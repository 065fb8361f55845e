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
    JSONObject object = new JSONObject(json);
    this.status = new ActionResult(object.getJSONObject("StatusInfo"));
    this.notifyId = object.optString("notifyId");
    this.title = object.optString("title");
    this.message = object.optString("message");
    this.url = object.optString("url");
    this.checkDate = object.optString("checkDate");
  }
}
