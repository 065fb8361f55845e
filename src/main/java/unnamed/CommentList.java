package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One page of a post's comment tab; more names the list to load the next page of, null on the last
 * page.
 */
public class CommentList implements Serializable
{
  public ArrayList items = new ArrayList();
  public String more;

  public CommentList(JSONObject json)
  {
    JSONArray a = json.optJSONArray("items");
    for (int i = 0; (a != null) && (i < a.length()); i++)
      this.items.add(new MessageItemWrapper(a.optJSONObject(i)));
    this.more = json.optString("more", null);
  }
}
