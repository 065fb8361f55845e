package cn.zhui.client2736040.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;
import android.widget.TextView;

/**
 * A list loaded page by page; allLoaded is set once its last page is in, and its footer says so
 * when the end is reached.
 */
public class PagedListView extends ListView
{
  public boolean allLoaded;
  public TextView footer;

  public PagedListView(Context context, AttributeSet attrs)
  {
    super(context, attrs);
    this.footer = new TextView(context);
    addFooterView(this.footer, null, false);
  }
}
