/*
 * Parses a conversation-list response into a required status, the LastMessage entries of an
 * optional messages array and an optional paging object.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A page of the logged-in user's conversations (LastMessage), newest first.
 */
public class LastMessageResult implements Serializable
{
  public ActionResult status;
  public ArrayList messages = new ArrayList();
  public PageInfo paging;

  public LastMessageResult(String json) throws Exception
  {
    JSONObject localJSONObject = new JSONObject(json);
    // getJSONObject throws when StatusInfo is absent, so the whole parse fails instead of building
    // a result without a status.
    this.status = new ActionResult(localJSONObject.getJSONObject("StatusInfo"));
    JSONArray array = localJSONObject.optJSONArray("messages");
    // A missing messages array leaves the list empty.
    for (int i = 0; (array != null) && (i < array.length()); i++)
      this.messages.add(new LastMessage(array.optJSONObject(i)));
    // A missing paging object still yields a PageInfo, built from an empty JSONObject.
    this.paging = new PageInfo(localJSONObject.has("paging") ? localJSONObject.getJSONObject("paging") : new JSONObject());
  }
}
