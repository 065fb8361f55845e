/*
 * Backs the detail page's comment list with a shared item list that the tab runnables fill and may
 * extend with a trailing load-more row. Comment rows reuse a recycled view only when its tag is a
 * WeiboCommentHolder, and hide each part whose data is empty. The load-more row always gets a
 * freshly inflated view with no holder tag, so it is never recycled into a comment row. Content is
 * drawn by the page's renderContent, and both avatar and name get a CommentNameClickListener for
 * the item.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client2736040.BaseActivity;
import cn.zhui.client2736040.R;
import cn.zhui.client2736040.view.WeiboDetailPageView;

import java.util.ArrayList;

/**
 * Rows for one comment tab. Unlabelled items render as comments, and CommentMoreItem rows load
 * more comments on click.
 */
public final class WeiboCommentAdapter extends BaseAdapter
{
  /**
   * Package-visible so ReloadClickListener can reach the page whose load-more task it starts.
   */
  final WeiboDetailPageView page;
  BaseActivity activity;
  private LayoutInflater inflater;
  /**
   * The very list the caller passed in; the tab runnables append the load-more row to it, so that
   * row also lands in the detail data's list.
   */
  ArrayList items;

  public WeiboCommentAdapter(WeiboDetailPageView page, BaseActivity activity, ArrayList items)
  {
    this.page = page;
    this.activity = activity;
    // "layout_inflater" is the value of Context.LAYOUT_INFLATER_SERVICE.
    this.inflater = ((LayoutInflater)this.activity.getSystemService("layout_inflater"));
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
    // Every row reports id 0, so ids cannot tell rows apart.
    return 0L;
  }

  @Override
  public final View getView(int position, View convertView, ViewGroup parent)
  {
    // A null entry skips all binding and returns convertView as given.
    MessageItemWrapper item = (MessageItemWrapper)this.items.get(position);
    if (item != null)
    {
      // Items without a label are regular comments; a labelled title item acts as the "load more" row
      if (item.label.equals(""))
      {
        WeiboCommentHolder holder;
        // A recycled view may be the load-more row, which has no tag, so this check makes that
        // case inflate a fresh comment view instead.
        if ((convertView != null) && (convertView.getTag() != null) && ((convertView.getTag() instanceof WeiboCommentHolder)))
        {
          holder = (WeiboCommentHolder)convertView.getTag();
        }
        else
        {
          holder = new WeiboCommentHolder(this);
          convertView = this.inflater.inflate(R.layout.weibo_comment_item, null);
          holder.avatar = ((ImageView)convertView.findViewById(R.id.item_avatar));
          holder.name = ((TextView)convertView.findViewById(R.id.item_name));
          holder.content = ((TextView)convertView.findViewById(R.id.item_summary));
          // The shared layout also holds the load-more title, which comment rows hide.
          convertView.findViewById(R.id.comment_title).setVisibility(View.GONE);
          convertView.setTag(holder);
        }
        // avatar and name must be non-null; an empty string hides the part, and each branch sets
        // visibility both ways because a recycled holder may have hidden it for an earlier item.
        if (!item.user.avatar.equals(""))
        {
          holder.avatar.setVisibility(View.VISIBLE);
          // 32 dp in pixels, e.g. 64 at density 2, used as both width and height for the image URL
          // and the loader.
          int size = DensityUtil.dipToPx(this.activity, 32.0F);
          this.activity.imageLoader.loadImage(this.activity, ActionApi.buildImageUrl(this.activity, item.user.avatar, size, size), holder.avatar, this.activity.defaultImage, size, size, null, 0);
          // A new listener on each bind replaces the one left from the item this view showed
          // before.
          holder.avatar.setOnClickListener(new CommentNameClickListener(this, item));
        }
        else
        {
          holder.avatar.setVisibility(View.GONE);
        }
        if (!item.user.name.equals(""))
        {
          holder.name.setVisibility(View.VISIBLE);
          holder.name.setText(item.user.name);
          holder.name.setOnClickListener(new CommentNameClickListener(this, item));
        }
        else
        {
          holder.name.setVisibility(View.GONE);
        }
        // Null or empty contents hide the summary line.
        if ((item.contents != null) && (item.contents.size() != 0))
        {
          holder.content.setVisibility(View.VISIBLE);
          WeiboDetailPageView.renderContent(this.page, item.contents, holder.content);
        }
        else
        {
          holder.content.setVisibility(View.GONE);
        }
      }
      else if ((item instanceof CommentMoreItem))
      {
        // Same layout as a comment row with everything but the title hidden; the title takes the
        // unselected tab colour.
        convertView = this.inflater.inflate(R.layout.weibo_comment_item, null);
        TextView titleView = (TextView)convertView.findViewById(R.id.comment_title);
        titleView.setTextColor(this.page.getResources().getColor(R.color.weibo_tab_normal));
        titleView.setVisibility(View.VISIBLE);
        convertView.findViewById(R.id.item_avatar).setVisibility(View.GONE);
        convertView.findViewById(R.id.item_name).setVisibility(View.GONE);
        convertView.findViewById(R.id.item_summary).setVisibility(View.GONE);
        titleView.setText(item.label);
        // Clicking the row starts loading the next page through the page's load-more task.
        convertView.setOnClickListener(new ReloadClickListener(this));
      }
    }
    // A labelled item that is not a CommentMoreItem returns convertView unchanged.
    return convertView;
  }
}
