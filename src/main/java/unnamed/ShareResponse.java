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
    JSONObject localJSONObject = new JSONObject(json);
    this.status = new ActionResult(localJSONObject.getJSONObject("StatusInfo"));
    this.title = localJSONObject.optString("title");
    JSONArray localJSONArray = localJSONObject.optJSONArray("fields");
    for (int i = 0; (localJSONArray != null) && (i < localJSONArray.length()); i++)
      this.fields.add(new FormField(localJSONArray.optJSONObject(i)));
  }
}
