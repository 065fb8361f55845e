package unnamed;

import org.json.JSONObject;

/**
 * A value with its display text (a price, a chosen freight or discount).
 */
public class TextValue
{
  public String text;
  public String value;

  public TextValue(JSONObject o)
  {
    text = o.optString("text");
    value = o.optString("value");
  }
}
