package unnamed;

import org.json.JSONObject;

/**
 * The number of options the server offers (freight ways, discounts) and the one it chose.
 */
public class OptionList
{
  public int count;
  public TextValue selected;

  public OptionList(JSONObject o)
  {
    count = o.optInt("count");
    if (o.optJSONObject("selected") != null)
      selected = new TextValue(o.optJSONObject("selected"));
  }
}
