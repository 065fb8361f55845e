package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A field of a server-described form. type: "text", "spinner", "check" (a check box per option) or
 * "image" (sourceId names the image). A spinner with a target refills the target's options from
 * the catalog catalogId of the target.
 */
public class FormField implements Serializable
{
  public String name;
  public String title;
  public String type;
  public String value;
  public String catalogId;
  public String sourceId;
  public String target;
  public ArrayList options;

  public FormField(JSONObject json)
  {
    this.name = json.optString("name");
    this.title = json.optString("title");
    this.type = json.optString("type");
    this.value = json.optString("value");
    this.catalogId = json.optString("catalogId");
    this.sourceId = json.optString("sourceId");
    this.target = json.optString("target");
    this.options = options(json.optJSONArray("options"));
  }

  static ArrayList options(JSONArray array)
  {
    ArrayList items = new ArrayList();
    for (int i = 0; (array != null) && (i < array.length()); i++)
      items.add(new CatalogOption(array.optJSONObject(i)));
    return items;
  }
}
