package unnamed;

import org.json.JSONObject;

/**
 * The answer to a new address: the id the server stored it under.
 */
public class ReceiverSaveResponse
{
  public ActionResult status;
  public int id;

  public ReceiverSaveResponse(String json) throws Exception
  {
    JSONObject o = new JSONObject(json);
    this.status = new ActionResult(o.getJSONObject("StatusInfo"));
    this.id = o.optInt("id");
  }
}
