package unnamed;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * The paging of a list answer: how many pages and entries the whole list has.
 */
public class PageInfo implements Serializable
{
  public int pageCount;
  public int recordCount;

  public PageInfo(JSONObject json)
  {
    this.pageCount = json.optInt("pageCount");
    this.recordCount = json.optInt("recordCount");
  }
}
