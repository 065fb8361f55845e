package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.RelativeLayout;

import cn.zhui.client2736040.BaseActivity;
import cn.zhui.client2736040.component.LayoutRelative;

/**
 * Opens a filtered list (my orders, action 232 with its FilterType) in BaseActivity, whose view
 * loads it: mode 0 starts it, mode 1 starts it for result 60234.
 */
public final class FilterLoadTask
{
  private Context context;
  private ActionItem actionItem;
  private int mode;
  private InnerItem innerItem;

  public FilterLoadTask(Context context, ActionItem actionItem, int mode, InnerItem innerItem, LayoutRelative container, RelativeLayout.LayoutParams layoutParams)
  {
    this.context = context;
    this.actionItem = actionItem;
    this.mode = mode;
    this.innerItem = innerItem;
  }

  public final void execute()
  {
    Intent intent = new Intent(this.context, BaseActivity.class);
    intent.putExtra("ActionItem", this.actionItem);
    intent.putExtra("InnerItem", this.innerItem);
    if (this.mode == 0)
      this.context.startActivity(intent);
    else if (this.mode == 1)
      ((Activity)this.context).startActivityForResult(intent, 60234);
  }
}
