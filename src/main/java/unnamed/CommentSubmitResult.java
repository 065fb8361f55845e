package unnamed;

import org.json.JSONObject;

/**
 * The answer to a new comment or review: the comment as stored (none when refused).
 */
public class CommentSubmitResult
{
  public ActionResult status;
  public CommentItem comment;

  public CommentSubmitResult(String json) throws Exception
  {
    JSONObject o = new JSONObject(json);
    this.status = new ActionResult(o.getJSONObject("StatusInfo"));
    this.comment = o.has("comment") ? new CommentItem(o.getJSONObject("comment")) : null;
  }
}
