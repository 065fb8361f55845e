/*
 * Inflates the finish layout and titles it from a string resource, not from actionItem, then hands
 * itself to ShopFinishClickListener, which reaches the activity through getHostActivity.
 */
package cn.zhui.client2736040.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import cn.zhui.client2736040.BaseActivity;
import cn.zhui.client2736040.R;
import unnamed.ActionItem;
import unnamed.ShopFinishClickListener;

/**
 * The finished order (200003, buyok): says the order is placed; its button opens my orders.
 */
public class WeShopFinishView extends LinearLayout
{
  private BaseActivity activity;

  public WeShopFinishView(Context context)
  {
    super(context);
  }

  public void init(BaseActivity activity, ActionItem actionItem)
  {
    this.activity = activity;
    LayoutInflater.from(activity).inflate(R.layout.weshop_finish, this);
    // The title ignores actionItem.title, so every finished order shows the same heading.
    activity.setTitleText(activity.getString(R.string.finish_title), null);
    findViewById(R.id.finish_orders).setOnClickListener(new ShopFinishClickListener(this));
  }

  public static BaseActivity getHostActivity(WeShopFinishView view)
  {
    return view.activity;
  }
}
