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
  /** A post (view type 3): the post and its two comment tabs. */
  public MessageItemWrapper post;
  public CommentList tabOneData;
  public CommentList tabTwoData;
  /** A person's profile (view type 301). */
  public PersonDetailData personDetail;

  public HtmlPageInfo(String json) throws Exception
  {
    JSONObject localJSONObject = new JSONObject(json);
    this.status = new ActionResult(localJSONObject.getJSONObject("StatusInfo"));
    this.title = localJSONObject.optString("title");
    this.html = localJSONObject.optString("html");
    this.url = localJSONObject.optString("url");
    if (localJSONObject.has("post"))
      this.post = new MessageItemWrapper(localJSONObject.getJSONObject("post"));
    if (localJSONObject.has("tabOneData"))
      this.tabOneData = new CommentList(localJSONObject.getJSONObject("tabOneData"));
    if (localJSONObject.has("tabTwoData"))
      this.tabTwoData = new CommentList(localJSONObject.getJSONObject("tabTwoData"));
    if (localJSONObject.has("personDetail"))
      this.personDetail = new PersonDetailData(localJSONObject.getJSONObject("personDetail"));
  }
}
