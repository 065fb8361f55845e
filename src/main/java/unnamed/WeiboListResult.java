package unnamed;

import org.json.JSONObject;

/**
 * A page of comments that ActionApi.getWeiboList loads, with the page number it asked for.
 */
public class WeiboListResult
{
  public ActionResult status;
  public CommentList pageList;
  public int page;

  public WeiboListResult(String json) throws Exception
  {
    JSONObject o = new JSONObject(json);
    this.status = new ActionResult(o.getJSONObject("StatusInfo"));
    if (this.status.success)
      this.pageList = new CommentList(o.getJSONObject("pageList"));
    this.page = o.optInt("page");
  }
}
