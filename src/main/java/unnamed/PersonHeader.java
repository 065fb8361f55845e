package unnamed;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * The top of a profile page: the person and the primary and secondary buttons (each may be absent).
 */
public class PersonHeader implements Serializable
{
  public PersonInfo person;
  public PersonActionButton actionButton;
  public PersonActionButton secondaryButton;

  public PersonHeader(JSONObject json)
  {
    if (json.has("person"))
      this.person = new PersonInfo(json.optJSONObject("person"));
    if (json.has("actionButton"))
      this.actionButton = new PersonActionButton(json.optJSONObject("actionButton"));
    if (json.has("secondaryButton"))
      this.secondaryButton = new PersonActionButton(json.optJSONObject("secondaryButton"));
  }
}
