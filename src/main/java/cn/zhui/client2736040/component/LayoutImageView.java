/*
 * Lays out the list's images in rows of three, sized from the activity's screen width, and gives
 * each a click listener chosen by its index. Every listener shares one intent aimed at
 * ImageViewDialogActivity together with the full image list.
 */
package cn.zhui.client2736040.component;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.zhui.client2736040.BaseActivity;
import cn.zhui.client2736040.ImageViewDialogActivity;
import unnamed.ActionApi;
import unnamed.ListItem;
import unnamed.FirstImageClickListener;
import unnamed.SecondImageClickListener;
import unnamed.SingleImageClickListener;
import unnamed.ThirdImageClickListener;
import unnamed.FourthImageClickListener;
import unnamed.FifthImageClickListener;
import unnamed.SixthImageClickListener;
import unnamed.SeventhImageClickListener;
import unnamed.NinthImageClickListener;
import unnamed.EighthImageClickListener;

import java.util.ArrayList;

/**
 * The images of a row (ListItem): one large, or up to nine three a row; a tap on an image opens
 * the image preview with its SourceID.
 */
public class LayoutImageView extends LinearLayout
{
  public LayoutImageView(Context context, AttributeSet attrs)
  {
    super(context, attrs);
    setOrientation(VERTICAL);
  }

  public void setImageResource(BaseActivity activity, ArrayList images)
  {
    // A repeat call replaces the images shown before instead of adding to them.
    removeAllViews();
    // One intent is shared by every listener built below.
    Intent intent = new Intent(activity, ImageViewDialogActivity.class);
    // One image gets half the screen width, several get a quarter each. With screenWidth 1080, a
    // single image is 540 px square; several are 270 px, so a full row of three is 810 px.
    int size = activity.screenWidth / (images.size() == 1 ? 2 : 4);
    LinearLayout row = null;
    // At most nine images are laid out and any more are ignored; an empty list adds no rows.
    for (int i = 0; (i < images.size()) && (i < 9); i++)
    {
      // A new row starts at indexes 0, 3 and 6, so seven images give rows of 3, 3 and 1.
      if (i % 3 == 0)
      {
        row = new LinearLayout(activity);
        addView(row);
      }
      ImageView image = new ImageView(activity);
      // row is never null here, because index 0 always creates it first.
      row.addView(image, size, size);
      // The image is requested at the cell's size, with the activity's default image as the
      // placeholder.
      activity.imageLoader.loadImage(activity, ActionApi.buildImageUrl(activity, ((ListItem)images.get(i)).imageUrl, size, size), image, activity.defaultImage, size, size, null, 0);
      image.setOnClickListener(listener(i, intent, images, activity));
    }
  }

  /** The listener that opens image i. */
  private View.OnClickListener listener(int i, Intent intent, ArrayList images, BaseActivity activity)
  {
    // Index 0 gets a separate listener when it is the only image; the loop's nine-image cap means
    // the default case is reached only for index 8.
    switch (i)
    {
    case 0:
      if (images.size() == 1)
        return new SingleImageClickListener(this, intent, images, activity);
      return new FirstImageClickListener(this, intent, images, activity);
    case 1:
      return new SecondImageClickListener(this, intent, images, activity);
    case 2:
      return new ThirdImageClickListener(this, intent, images, activity);
    case 3:
      return new FourthImageClickListener(this, intent, images, activity);
    case 4:
      return new FifthImageClickListener(this, intent, images, activity);
    case 5:
      return new SixthImageClickListener(this, intent, images, activity);
    case 6:
      return new SeventhImageClickListener(this, intent, images, activity);
    case 7:
      return new EighthImageClickListener(this, intent, images, activity);
    default:
      return new NinthImageClickListener(this, intent, images, activity);
    }
  }
}
