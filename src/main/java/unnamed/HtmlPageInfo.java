package unnamed;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * A content page from the server, shown by the view its action's viewType names.
 */
public class HtmlPageInfo implements Serializable
{
  public ActionResult status;
  public String title;
  public String html;
  /** The page's original address; "" when it has none. */
  public String url;

  public HtmlPageInfo(String json) throws Exception
  {
    JSONObject localJSONObject = new JSONObject(json);
    this.status = new ActionResult(localJSONObject.getJSONObject("StatusInfo"));
    this.title = localJSONObject.optString("title");
    this.html = localJSONObject.optString("html");
    this.url = localJSONObject.optString("url");
  }
}
