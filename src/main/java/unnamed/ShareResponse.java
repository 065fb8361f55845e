package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The answer to a share (/content/share2aiidnew): the form to fill in for it, shown by ActionView.
 */
public class ShareResponse implements Serializable
{
  public ActionResult status;
  public String title;
  public ArrayList fields = new ArrayList();

  public ShareResponse(String json) throws Exception
  {
    JSONObject o = new JSONObject(json);
    this.status = new ActionResult(o.getJSONObject("StatusInfo"));
    this.title = o.optString("title");
    JSONArray a = o.optJSONArray("fields");
    for (int i = 0; (a != null) && (i < a.length()); i++)
      this.fields.add(new FormField(a.optJSONObject(i)));
  }
}
