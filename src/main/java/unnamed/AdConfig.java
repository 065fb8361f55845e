package unnamed;

import org.json.JSONObject;

import java.util.ArrayList;

/**
 * The ad popup of the HTML5 screen: the image at url, shown at most once per intervalMinutes;
 * mode 0 launches the first action of extra on a tap; it fades out after dismissDelay ms, or on
 * any touch with dismissOnTouch.
 */
public class AdConfig
{
  public ActionResult status;
  public int mode;
  public String url;
  public ArrayList extra;
  public int intervalMinutes;
  public int dismissDelay;
  public boolean dismissOnTouch;
  public int backgroundColor;

  public AdConfig(String json) throws Exception
  {
    JSONObject localJSONObject = new JSONObject(json);
    this.status = new ActionResult(localJSONObject.getJSONObject("StatusInfo"));
    this.mode = localJSONObject.optInt("mode");
    this.url = localJSONObject.optString("url");
    this.extra = ActionItem.list(localJSONObject.optJSONArray("extra"));
    this.intervalMinutes = localJSONObject.optInt("intervalMinutes");
    this.dismissDelay = localJSONObject.optInt("dismissDelay");
    this.dismissOnTouch = localJSONObject.optBoolean("dismissOnTouch");
    this.backgroundColor = localJSONObject.optInt("backgroundColor");
  }
}
