package cn.zhui.client2736040.view;

import android.content.Context;
import android.widget.LinearLayout;

import cn.zhui.client2736040.BaseActivity;
import unnamed.ActionItem;
import unnamed.HtmlPageInfo;

/**
 * A detail page of PageLoadTask2's inline mode; the detail pages' issue (5) writes its content.
 */
public class WeiboDetailPageView extends LinearLayout
{
  public WeiboDetailPageView(Context context)
  {
    super(context);
  }

  public void init(BaseActivity activity, ActionItem actionItem, HtmlPageInfo page)
  {
  }
}
