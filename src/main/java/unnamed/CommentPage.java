package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * A page of a comment list: its paging and its comments (none when refused).
 */
public class CommentPage
{
  public ActionResult status;
  public PageInfo paging;
  public ArrayList comments = new ArrayList();

  public CommentPage(String json) throws Exception
  {
    JSONObject o = new JSONObject(json);
    this.status = new ActionResult(o.getJSONObject("StatusInfo"));
    this.paging = o.has("paging") ? new PageInfo(o.getJSONObject("paging")) : null;
    JSONArray a = o.optJSONArray("comments");
    for (int i = 0; (a != null) && (i < a.length()); i++)
      this.comments.add(new CommentItem(a.getJSONObject(i)));
  }
}
