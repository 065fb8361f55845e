package unnamed;

import org.json.JSONObject;

/**
 * An order's state (FilterType value) and its display text.
 */
public class OrderStatus
{
  public int code;
  public String text;

  public OrderStatus(JSONObject o)
  {
    code = o.optInt("code");
    text = o.optString("text");
  }

  public String getText()
  {
    return text;
  }
}
