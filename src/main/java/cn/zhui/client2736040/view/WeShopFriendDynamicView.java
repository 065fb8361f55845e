/*
 * A ListView that takes its rows straight from result.items (WeShopUserInfoModel) and draws them
 * through the inner FeedAdapter. Each row's view type is detail.kind, so a recycled row always
 * comes from the same kind. That keeps the holder on its tag matching the cast in getView. The
 * sections of a new row are shown or hidden once, when it is inflated. bind must run before the
 * list is drawn, because the adapter reads items and activity.
 */
package cn.zhui.client2736040.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.zhui.client2736040.BaseActivity;
import cn.zhui.client2736040.R;
import cn.zhui.client2736040.component.LayoutImageView;
import unnamed.ActionApi;
import unnamed.ActionItem;
import unnamed.FriendDynamicImageHolder;
import unnamed.FriendDynamicThreeImageHolder;
import unnamed.FriendDynamicTextHolder;
import unnamed.FriendDynamicViewHolder;
import unnamed.HomePageResult;
import unnamed.ListItem;
import unnamed.WeShopUserInfoModel;

import java.util.ArrayList;

/**
 * The friend feed (action 262, FriendDynamicLoadTask): a row per post in the layout of its kind: text only
 * (0), one image (1), three images (2), or with its like and comment counts (3).
 */
public final class WeShopFriendDynamicView extends ListView
{
  private BaseActivity activity;
  private ArrayList items;

  public WeShopFriendDynamicView(Context context)
  {
    super(context);
  }

  public void bind(BaseActivity activity, ActionItem actionItem, HomePageResult result)
  {
    this.activity = activity;
    // Kept by reference, so the adapter reads the result's own list.
    this.items = result.items;
    activity.setTitleText(actionItem.title, null);
    setAdapter(new FeedAdapter());
  }

  private final class FeedAdapter extends BaseAdapter
  {
    public int getCount()
    {
      return items.size();
    }

    public Object getItem(int position)
    {
      return items.get(position);
    }

    public long getItemId(int position)
    {
      return position;
    }

    public int getViewTypeCount()
    {
      // Four types, one for each kind from 0 to 3.
      return 4;
    }

    public int getItemViewType(int position)
    {
      // The kind has to lie in 0 to 3 to fit the four types declared above.
      return ((WeShopUserInfoModel)items.get(position)).detail.kind;
    }

    public View getView(int position, View convertView, ViewGroup parent)
    {
      WeShopUserInfoModel.Detail detail = ((WeShopUserInfoModel)items.get(position)).detail;
      String name = ((WeShopUserInfoModel)items.get(position)).userInfo.name;
      // Only new rows are inflated and set up. A recycled row has the same kind, so its visible
      // sections and holder already fit.
      if (convertView == null)
      {
        convertView = LayoutInflater.from(activity).inflate(R.layout.friend_dynamic_item, parent, false);
        convertView.findViewById(R.id.dynamic_image).setVisibility(detail.kind == 1 ? VISIBLE : GONE);
        convertView.findViewById(R.id.dynamic_images).setVisibility(detail.kind == 2 ? VISIBLE : GONE);
        convertView.findViewById(R.id.dynamic_counts).setVisibility(detail.kind == 3 ? VISIBLE : GONE);
        // The holder's class follows the kind, which is what the casts in the switch below rely
        // on.
        convertView.setTag(holder(detail.kind, convertView));
      }
      switch (detail.kind)
      {
      case 0:
        FriendDynamicTextHolder text = (FriendDynamicTextHolder)convertView.getTag();
        show(text.nameView, text.timeView, text.contentView, name, detail);
        break;
      case 1:
        FriendDynamicImageHolder image = (FriendDynamicImageHolder)convertView.getTag();
        show(image.nameView, image.timeView, image.contentView, name, detail);
        image.layoutImage.setImageResource(activity, detail.images);
        break;
      case 2:
        FriendDynamicThreeImageHolder threeImage = (FriendDynamicThreeImageHolder)convertView.getTag();
        show(threeImage.nameView, threeImage.timeView, threeImage.contentView, name, detail);
        // Each thumbnail is a square a quarter of the screen wide. Example: a width of 1080 gives
        // 270 by 270, used both for the URL and for loading.
        int size = activity.screenWidth / 4;
        // Loads only as many images as the post has, up to three. Image i goes into the
        // container's i-th child.
        for (int i = 0; i < 3; i++)
          if (i < detail.images.size())
            activity.imageLoader.loadImage(activity, ActionApi.buildImageUrl(activity, ((ListItem)detail.images.get(i)).imageUrl, size, size), (ImageView)threeImage.imageContainer.getChildAt(i), activity.defaultImage, size, size, null, 0);
        break;
      default:
        FriendDynamicViewHolder general = (FriendDynamicViewHolder)convertView.getTag();
        show(general.nameView, general.timeView, general.contentView, name, detail);
        // Example: the likes label, a space, then the count, such as label plus " 12".
        general.likeCountView.setText(activity.getString(R.string.dynamic_likes) + " " + detail.likeCount);
        general.commentCountView.setText(activity.getString(R.string.dynamic_comments) + " " + detail.commentCount);
      }
      return convertView;
    }
  }

  /**
   * Fills the three text fields that every kind's holder shares.
   */
  private static void show(TextView nameView, TextView timeView, TextView contentView, String name, WeShopUserInfoModel.Detail detail)
  {
    nameView.setText(name);
    timeView.setText(detail.time);
    contentView.setText(detail.content);
  }

  /** The holder of a new row of that kind. */
  private Object holder(int kind, View row)
  {
    // The three shared views are looked up once per new row, so binding a recycled row needs no
    // further searches.
    TextView nameView = (TextView)row.findViewById(R.id.dynamic_name);
    TextView timeView = (TextView)row.findViewById(R.id.dynamic_time);
    TextView contentView = (TextView)row.findViewById(R.id.dynamic_content);
    switch (kind)
    {
    case 0:
      FriendDynamicTextHolder text = new FriendDynamicTextHolder(this);
      text.nameView = nameView;
      text.timeView = timeView;
      text.contentView = contentView;
      return text;
    case 1:
      FriendDynamicImageHolder image = new FriendDynamicImageHolder(this);
      image.nameView = nameView;
      image.timeView = timeView;
      image.contentView = contentView;
      image.layoutImage = (LayoutImageView)row.findViewById(R.id.dynamic_image);
      return image;
    case 2:
      FriendDynamicThreeImageHolder threeImage = new FriendDynamicThreeImageHolder(this);
      threeImage.nameView = nameView;
      threeImage.timeView = timeView;
      threeImage.contentView = contentView;
      threeImage.imageContainer = (LinearLayout)row.findViewById(R.id.dynamic_images);
      return threeImage;
    // The default branch builds the holder for kind 3, and for any other value the switch does not
    // name.
    default:
      FriendDynamicViewHolder general = new FriendDynamicViewHolder(this);
      general.nameView = nameView;
      general.timeView = timeView;
      general.contentView = contentView;
      general.likeCountView = (TextView)row.findViewById(R.id.dynamic_likes);
      general.commentCountView = (TextView)row.findViewById(R.id.dynamic_comments);
      return general;
    }
  }
}
