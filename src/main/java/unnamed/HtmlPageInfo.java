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

  public HtmlPageInfo(String json) throws Exception
  {
    JSONObject localJSONObject = new JSONObject(json);
    this.status = new ActionResult(localJSONObject.getJSONObject("StatusInfo"));
    this.title = localJSONObject.optString("title");
  }
}
