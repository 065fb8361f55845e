package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * The answer to an upload: the stored pictures. A refused upload has none, and fails as a broken
 * one does (no "pics").
 */
public class PicGroup
{
  public ArrayList pics = new ArrayList();

  public PicGroup(String json) throws Exception
  {
    JSONArray a = new JSONObject(json).getJSONArray("pics");
    for (int i = 0; i < a.length(); i++)
      this.pics.add(new PicInfo(a.getJSONObject(i)));
  }
}
