/*
 * Parses a logistics response; a missing data object gives a LogisticData with empty packages and
 * items.
 */
package unnamed;

import org.json.JSONObject;

/**
 * The answer to a logistics query.
 */
public class LogisticResult
{
  public ActionResult status;
  public LogisticData data;

  public LogisticResult(String json) throws Exception
  {
    JSONObject o = new JSONObject(json);
    // optJSONObject returns null when StatusInfo is absent, and that null is passed to
    // ActionResult.
    status = new ActionResult(o.optJSONObject("StatusInfo"));
    data = new LogisticData(o.optJSONObject("data") != null ? o.optJSONObject("data") : new JSONObject());
  }
}
