package unnamed;

import org.json.JSONObject;

/**
 * Answer of /utility/Update: success with the newer version, its date and download url; otherwise
 * the server's message.
 */
public class UpdateInfo
{
  public ActionResult status;
  public String version;
  public String date;
  public String url;

  public UpdateInfo(String json) throws Exception
  {
    JSONObject object = new JSONObject(json);
    this.status = new ActionResult(object.getJSONObject("StatusInfo"));
    this.version = object.optString("version");
    this.date = object.optString("date");
    this.url = object.optString("url");
  }
}
