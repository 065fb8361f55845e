/*
 * Parses a profile's person object: missing strings read as empty, missing marked reads as false,
 * and each stat is built from its own sub-object.
 */
package unnamed;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * The person a profile page shows, with its three stat cells.
 */
public class PersonInfo implements Serializable
{
  public String avatarUrl;
  public String name;
  public boolean marked;
  public String description;
  public String extraInfo;
  public PersonStat firstStat;
  public PersonStat secondStat;
  public PersonStat thirdStat;

  public PersonInfo(JSONObject json)
  {
    this.avatarUrl = json.optString("avatarUrl");
    this.name = json.optString("name");
    this.marked = json.optBoolean("marked");
    this.description = json.optString("description");
    this.extraInfo = json.optString("extraInfo");
    // A parse that completes sets all three stat fields, unlike PersonHeader's optional fields.
    this.firstStat = new PersonStat(json.optJSONObject("firstStat"));
    this.secondStat = new PersonStat(json.optJSONObject("secondStat"));
    this.thirdStat = new PersonStat(json.optJSONObject("thirdStat"));
  }
}
