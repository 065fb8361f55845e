package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A page of modules: the answer of a module-page action, and the home page inside HomePageResult.
 */
public class ModulePage implements Serializable
{
  public ActionResult status;
  public String title;
  public int backgroundColor;
  public String backgroundImage;
  public ModuleStyle style;
  public ArrayList groups = new ArrayList();
  public ArrayList slides = new ArrayList();

  public ModulePage(JSONObject json)
  {
    // the home page nested in HomePageResult carries no StatusInfo of its own
    if (json.has("StatusInfo"))
      this.status = new ActionResult(json.optJSONObject("StatusInfo"));
    this.title = json.optString("title");
    this.backgroundColor = json.optInt("backgroundColor");
    this.backgroundImage = json.optString("backgroundImage");
    // a page without a style has the default one (icons, one a row)
    this.style = new ModuleStyle(json.has("style") ? json.optJSONObject("style") : new JSONObject());
    JSONArray array = json.optJSONArray("groups");
    for (int i = 0; (array != null) && (i < array.length()); i++)
      this.groups.add(new ModuleGroup(array.optJSONObject(i)));
    array = json.optJSONArray("slides");
    for (int i = 0; (array != null) && (i < array.length()); i++)
      this.slides.add(new ModuleGroup(array.optJSONObject(i)));
  }
}
