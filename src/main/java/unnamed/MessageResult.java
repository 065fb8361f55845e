/*
 * Parses a message-page answer in its constructor: first the required StatusInfo, then the
 * optional items and imageInfos arrays, and last the paging and loginInfo objects.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A page of one conversation's messages (MessageItem), newest first, with the attachments they
 * name (ImageInfo) and what the chat sends with its messages (loginInfo).
 */
public class MessageResult implements Serializable
{
  public ActionResult status;
  public ArrayList items = new ArrayList();
  public ArrayList imageInfos = new ArrayList();
  public PageInfo paging;
  public LoginInfo loginInfo;

  public MessageResult(String json) throws Exception
  {
    JSONObject localJSONObject = new JSONObject(json);
    // getJSONObject throws when StatusInfo is missing, so the constructor fails instead of leaving
    // status null.
    this.status = new ActionResult(localJSONObject.getJSONObject("StatusInfo"));
    JSONArray array = localJSONObject.optJSONArray("items");
    // A missing array leaves the list empty. An element that is not an object reaches MessageItem
    // as null through optJSONObject.
    for (int i = 0; (array != null) && (i < array.length()); i++)
      this.items.add(new MessageItem(array.optJSONObject(i)));
    array = localJSONObject.optJSONArray("imageInfos");
    for (int i = 0; (array != null) && (i < array.length()); i++)
      this.imageInfos.add(new ImageInfo(array.optJSONObject(i)));
    // When paging or loginInfo is absent, an empty object is parsed instead, so neither field is
    // ever null.
    this.paging = new PageInfo(localJSONObject.has("paging") ? localJSONObject.getJSONObject("paging") : new JSONObject());
    this.loginInfo = new LoginInfo(localJSONObject.has("loginInfo") ? localJSONObject.getJSONObject("loginInfo") : new JSONObject());
  }
}
