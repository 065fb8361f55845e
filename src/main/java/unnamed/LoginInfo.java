package unnamed;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * What a chat sends with each message it posts: query names the conversation, e.g. "ContactID=10001".
 */
public class LoginInfo implements Serializable
{
  public String query;

  public LoginInfo(JSONObject json)
  {
    this.query = json.optString("query");
  }
}
