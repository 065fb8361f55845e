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
    JSONObject localJSONObject = new JSONObject(json);
    this.status = new ActionResult(localJSONObject.getJSONObject("StatusInfo"));
    this.version = localJSONObject.optString("version");
    this.date = localJSONObject.optString("date");
    this.url = localJSONObject.optString("url");
  }
}
