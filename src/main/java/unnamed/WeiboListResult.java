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
    JSONObject localJSONObject = new JSONObject(json);
    this.status = new ActionResult(localJSONObject.getJSONObject("StatusInfo"));
    if (this.status.success)
      this.pageList = new CommentList(localJSONObject.getJSONObject("pageList"));
    this.page = localJSONObject.optInt("page");
  }
}
