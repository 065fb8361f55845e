package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One action of the server's data: what ActionLauncher opens, picked by actionType.
 */
public class ActionItem implements Serializable
{
  public int actionType;
  public int zid;
  public int actionId;
  public String sourceId;
  public String actionParam;
  public String extraParams;
  public String moduleUrl;
  public String host;
  public int cacheTime;
  public int viewType;
  public boolean keepHistory;
  public boolean isDefault;
  public String title;
  public boolean isComment;
  public boolean confirmed;
  public boolean selected;
  public String orderNo;
  public int pageNo;
  public int pageSize;
  public String userId;
  /** Asked in AlertDialogActivity before the action runs; localType > 0 answers that type there. */
  public String confirmMessage;
  public int localType;
  /** What a screen opened for this action answers when it is done (PaylistActivity). */
  public int resultCode;

  public ActionItem()
  {
  }

  public ActionItem(JSONObject json)
  {
    this.actionType = json.optInt("actionType");
    this.zid = json.optInt("zid");
    this.actionId = json.optInt("actionId");
    this.sourceId = json.optString("sourceId");
    this.actionParam = json.optString("actionParam");
    this.extraParams = json.optString("extraParams");
    this.moduleUrl = json.optString("moduleUrl");
    this.host = json.optString("host");
    this.cacheTime = json.optInt("cacheTime");
    this.viewType = json.optInt("viewType");
    this.keepHistory = json.optBoolean("keepHistory");
    this.isDefault = json.optBoolean("isDefault");
    this.title = json.optString("title");
    this.isComment = json.optBoolean("isComment");
    this.orderNo = json.optString("orderNo");
    this.confirmMessage = json.optString("confirmMessage");
    this.localType = json.optInt("localType");
  }

  /** The action as JSON (ShareTask sends the shared action so). */
  public String serialize() throws Exception
  {
    return new JSONObject().put("actionType", this.actionType).put("zid", this.zid).put("actionId", this.actionId).put("sourceId", this.sourceId).put("actionParam", this.actionParam).put("viewType", this.viewType).put("title", this.title).toString();
  }

  /** The actions of a JSON array; a missing array gives an empty list. */
  static ArrayList list(JSONArray array)
  {
    ArrayList items = new ArrayList();
    for (int i = 0; (array != null) && (i < array.length()); i++)
      items.add(new ActionItem(array.optJSONObject(i)));
    return items;
  }
}
