package unnamed;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * A person's profile page: the header block and the extra list (either may be absent).
 */
public class PersonDetailData implements Serializable
{
  public PersonHeader header;
  public PersonExtraList extraList;

  public PersonDetailData(JSONObject json)
  {
    this.header = new PersonHeader(json.optJSONObject("header"));
    if (json.has("extraList"))
      this.extraList = new PersonExtraList(json.optJSONObject("extraList"));
  }
}
