package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

import cn.zhui.client2736040.OptionListActivity;

/**
 * Answer of /utility/OptionList: the option rows (title, type), the action of the type-1 row, the
 * page of the type-4 row and the notice of the type-6 row.
 */
public class OptionListResult
{
  public ActionResult status;
  public ArrayList options = new ArrayList();
  public ActionItem action;
  public String pageUrl;
  public String notice;

  public OptionListResult(OptionListActivity activity, String json) throws Exception
  {
    JSONObject object = new JSONObject(json);
    this.status = new ActionResult(object.getJSONObject("StatusInfo"));
    JSONArray array = object.optJSONArray("options");
    for (int i = 0; (array != null) && (i < array.length()); i++)
      this.options.add(new OptionItem(activity, array.getJSONObject(i).optString("title"), array.getJSONObject(i).optInt("type")));
    if (object.has("action"))
      this.action = new ActionItem(object.getJSONObject("action"));
    this.pageUrl = object.optString("pageUrl");
    this.notice = object.optString("notice");
  }
}
