package unnamed;

import org.json.JSONObject;

import java.util.ArrayList;

/**
 * The options of a catalog (/action/Catalog) for the value chosen in the linked field.
 */
public class CatalogResult
{
  public ActionResult status;
  public ArrayList items;

  public CatalogResult(String json) throws Exception
  {
    JSONObject object = new JSONObject(json);
    this.status = new ActionResult(object.getJSONObject("StatusInfo"));
    this.items = FormField.options(object.optJSONArray("items"));
  }
}
