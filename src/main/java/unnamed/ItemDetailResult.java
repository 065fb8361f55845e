package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A shop item: its pictures, the people who bought it and the text of the sliding panel.
 */
public class ItemDetailResult implements Serializable
{
  public ActionResult status;
  public String title;
  public String price;
  public String content;
  /** Picture URLs. */
  public ArrayList pics = new ArrayList();
  public ArrayList buyers = new ArrayList();

  public ItemDetailResult(String json) throws Exception
  {
    JSONObject o = new JSONObject(json);
    status = new ActionResult(o.optJSONObject("StatusInfo"));
    title = o.optString("title");
    price = o.optString("price");
    content = o.optString("content");
    JSONArray a = o.optJSONArray("pics");
    for (int i = 0; a != null && i < a.length(); i++)
      pics.add(a.getString(i));
    a = o.optJSONArray("buyers");
    for (int i = 0; a != null && i < a.length(); i++)
      buyers.add(new PicItem(a.getJSONObject(i)));
  }
}
