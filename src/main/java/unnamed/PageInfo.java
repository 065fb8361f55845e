package unnamed;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * The paging of a list answer: the page given, how many pages and entries the whole list has; in
 * the personal center's home answer also the path of its lists.
 */
public class PageInfo implements Serializable
{
  public int pageIndex;
  public int pageCount;
  public int recordCount;
  public String url;

  public PageInfo(JSONObject json)
  {
    this.pageIndex = json.optInt("pageIndex");
    this.pageCount = json.optInt("pageCount");
    this.recordCount = json.optInt("recordCount");
    this.url = json.optString("url");
  }
}
