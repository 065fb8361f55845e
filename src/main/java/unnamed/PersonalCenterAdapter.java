/*
 * Adapts WeShopUserInfoModel posts to two-line platform rows, reusing convertView and reading each
 * row's detail for its content and time.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.zhui.client2736040.BaseActivity;
import cn.zhui.client2736040.view.WeShopPersonalCenterView;

import java.util.ArrayList;

/**
 * The rows of a personal center list: each post's text over its time.
 */
public final class PersonalCenterAdapter extends BaseAdapter
{
  /**
   * This field is package-visible, so other classes in the package can reach the same list object
   * the adapter was given.
   */
  ArrayList items;
  private BaseActivity activity;

  public PersonalCenterAdapter(WeShopPersonalCenterView view, BaseActivity activity, ArrayList items)
  {
    this.activity = activity;
    this.items = items;
  }

  @Override
  public final int getCount()
  {
    return this.items.size();
  }

  @Override
  public final Object getItem(int position)
  {
    return this.items.get(position);
  }

  @Override
  public final long getItemId(int position)
  {
    // Ids are positions, so they shift when items are added or removed.
    return position;
  }

  @Override
  public final View getView(int position, View convertView, ViewGroup parent)
  {
    // Inflating with parent and false gives the row the parent's layout params without attaching
    // it.
    if (convertView == null)
      convertView = LayoutInflater.from(this.activity).inflate(android.R.layout.simple_list_item_2, parent, false);
    WeShopUserInfoModel.Detail detail = ((WeShopUserInfoModel)this.items.get(position)).detail;
    ((TextView)convertView.findViewById(android.R.id.text1)).setText(detail.content);
    ((TextView)convertView.findViewById(android.R.id.text2)).setText(detail.time);
    return convertView;
  }
}
