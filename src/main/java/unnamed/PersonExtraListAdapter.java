/*
 * Backs a list view with ActionItem rows, and the adapter itself is the click listener for every
 * row, finding each row's action through the view's tag.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.zhui.client2736040.BaseActivity;
import cn.zhui.client2736040.view.PersonDetailPageView;

import java.util.ArrayList;

/**
 * The rows of a profile's extra list: each shows an action's title and opens that action.
 */
public final class PersonExtraListAdapter extends BaseAdapter implements View.OnClickListener
{
  private BaseActivity activity;
  private ArrayList items;

  public PersonExtraListAdapter(PersonDetailPageView view, BaseActivity activity, ArrayList items)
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
    // Positions serve as ids, so an id stays with a position rather than with an item.
    return position;
  }

  @Override
  public final View getView(int position, View convertView, ViewGroup parent)
  {
    // A non-null convertView is taken to be a TextView from an earlier call, and its text, tag and
    // listener are overwritten.
    TextView textView = (TextView)convertView;
    if (textView == null)
      textView = (TextView)View.inflate(this.activity, android.R.layout.simple_list_item_1, null);
    textView.setText(((ActionItem)this.items.get(position)).title);
    // The tag carries the row's ActionItem, so the single shared onClick knows which action to
    // open.
    textView.setTag(this.items.get(position));
    textView.setOnClickListener(this);
    return textView;
  }

  @Override
  public final void onClick(View view)
  {
    ActionLauncher.launch(this.activity, (ActionItem)view.getTag(), null);
  }
}
