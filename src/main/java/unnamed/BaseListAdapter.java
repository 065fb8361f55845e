package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.zhui.client2736040.BaseActivity;

import java.util.List;

/**
 * A list adapter whose subclass binds the rows; where it binds none (null), the config's load row
 * is shown.
 */
public abstract class BaseListAdapter extends BaseAdapter
{
  private BaseActivity baseActivity;
  private ListAdapterConfig config;

  public BaseListAdapter(BaseActivity activity, ListAdapterConfig config, List items)
  {
    this.baseActivity = activity;
    this.config = config;
  }

  public abstract View getItemView(int position, View convertView, ViewGroup parent);

  public View getView(int position, View convertView, ViewGroup parent)
  {
    View view = getItemView(position, convertView, parent);
    if (view == null)
    {
      TextView loadRow = new TextView(baseActivity);
      loadRow.setText(config.loadText);
      view = loadRow;
    }
    return view;
  }
}
