/*
 * Lists the items of a favourites result one per row, using the platform's one-line layout, whose
 * text comes from each item's toString. bindList sets the title, adapter and click listener, and a
 * tap launches the tapped item's first action.
 */
package cn.zhui.client2736040.view;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import cn.zhui.client2736040.BaseActivity;
import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.FavoriteListResult;
import unnamed.GalleryItem;

/**
 * The favourites (FavoriteListLoadTask): a row per item; a tap opens the item's first action.
 */
public final class CListView extends ListView implements AdapterView.OnItemClickListener
{
  public CListView(Context context)
  {
    super(context);
  }

  public void bindList(BaseActivity activity, ActionItem action, FavoriteListResult result)
  {
    activity.setTitleText(action.title, null);
    setAdapter(new ArrayAdapter(activity, android.R.layout.simple_list_item_1, result.items));
    setOnItemClickListener(this);
  }

  public void onItemClick(AdapterView parent, View view, int position, long id)
  {
    // Each row must be a GalleryItem with at least one action, because get(0) throws on an empty
    // actions list.
    ActionLauncher.launch(getContext(), (ActionItem)((GalleryItem)parent.getItemAtPosition(position)).actions.get(0), null);
  }
}
