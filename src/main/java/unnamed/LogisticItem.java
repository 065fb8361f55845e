package unnamed;

import org.json.JSONObject;

/**
 * One entry of a package's timeline; time is yyyy-MM-dd HH:mm:ss.
 */
public class LogisticItem
{
  public String time;
  public String content;
  /** The day header above the entry, "" for none; set by LogisticResultRunnable. */
  public String dayLabel = "";

  public LogisticItem(JSONObject o)
  {
    time = o.optString("time");
    content = o.optString("content");
  }
}
