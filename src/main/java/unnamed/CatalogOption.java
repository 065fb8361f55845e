package unnamed;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * One choice of a form field: the name shown and the value sent.
 */
public class CatalogOption implements Serializable
{
  public String name;
  public String value;

  public CatalogOption(JSONObject json)
  {
    this.name = json.optString("name");
    this.value = json.optString("value");
  }
}
