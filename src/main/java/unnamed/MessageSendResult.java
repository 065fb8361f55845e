package unnamed;

import org.json.JSONObject;

/**
 * The answer of sending a chat message: the message as the server stored it.
 */
public class MessageSendResult
{
  public ActionResult status;
  public MessageItem message;

  public MessageSendResult(String json) throws Exception
  {
    JSONObject localJSONObject = new JSONObject(json);
    this.status = new ActionResult(localJSONObject.getJSONObject("StatusInfo"));
    if (localJSONObject.has("message"))
      this.message = new MessageItem(localJSONObject.getJSONObject("message"));
  }
}
