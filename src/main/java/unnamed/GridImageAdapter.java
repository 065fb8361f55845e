/*
 * Adapter that shows a grid view's gallery items as square image cells. Each cell is sized to the
 * grid's image size on both sides, gets its picture from the activity's image loader, and opens
 * the item through a GridImageClickListener.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;

import cn.zhui.client2736040.BaseActivity;
import cn.zhui.client2736040.component.MyGridImageView;
import cn.zhui.client2736040.view.CListGridView;

import java.util.ArrayList;

public final class GridImageAdapter extends BaseAdapter
{
  public GridImageAdapter(CListGridView gridView, BaseActivity activity)
  {
    this.gridView = gridView;
    // The list reference is read once here, so a list the grid view swaps in later is not seen by
    // this adapter.
    this.items = CListGridView.getGalleryItems(gridView);
    this.activity = activity;
  }

  public final int getCount() {
    return this.items.size();
  }

  public final Object getItem(int position)
  {
    return this.items.get(position);
  }

  public final long getItemId(int position)
  {
    return position;
  }

  public final View getView(int position, View convertView, ViewGroup parent)
  {
    MyGridImageView imageView;
    GalleryItem galleryItem;
    // Only a fresh cell is built here; a recycled convertView is reused as the image view and just
    // gets a new image and listener.
    if (convertView == null)
    {
      galleryItem = (GalleryItem)this.items.get(position);
    	if (galleryItem == null){
    		return null;
    	}else{
    		imageView = new MyGridImageView(this.activity, true);
            imageView.setLayoutParams(new AbsListView.LayoutParams(CListGridView.getImageSize(this.gridView), CListGridView.getImageSize(this.gridView)));
            imageView.setAdjustViewBounds(false);

    	}
    }else{
    	imageView = (MyGridImageView)convertView;
    }
    galleryItem = (GalleryItem)this.items.get(position);
    // The image URL request and the decode size both use the grid's image size, e.g. 120 by 120
    // for a size of 120.
    this.activity.imageLoader.loadImage(this.activity, ActionApi.buildImageUrl(this.activity, galleryItem.imageUrl, CListGridView.getImageSize(this.gridView), CListGridView.getImageSize(this.gridView)), imageView, this.activity.defaultImage, CListGridView.getImageSize(this.gridView),CListGridView.getImageSize(this.gridView),null, 0);
    imageView.setClickable(true);
    imageView.setOnClickListener(new GridImageClickListener(this, galleryItem));
    return imageView;
  }
  ArrayList items;
  private CListGridView gridView;
  BaseActivity activity;
}
