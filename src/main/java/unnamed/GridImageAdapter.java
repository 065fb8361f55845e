package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;

import cn.zhui.client2736040.BaseActivity;
import cn.zhui.client2736040.component.MyGridImageView;
import cn.zhui.client2736040.view.CListGridView;

import java.util.ArrayList;

/**
 * Grid adapter over the gallery items of a CListGridView. Each cell is a square image view sized
 * by getImageSize.
 */
public final class GridImageAdapter extends BaseAdapter
{
  public GridImageAdapter(CListGridView paramCListGridView, BaseActivity paramBaseActivity)
  {
    this.gridView = paramCListGridView;
    this.items = CListGridView.getGalleryItems(paramCListGridView);
    this.activity = paramBaseActivity;
  }

  public final int getCount() {
    return this.items.size();
  }

  public final Object getItem(int paramInt)
  {
    return this.items.get(paramInt);
  }

  public final long getItemId(int paramInt)
  {
    return paramInt;
  }

  public final View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
  {
    View localObject = null;
    MyGridImageView localImageView;
    GalleryItem galleryItem;
    // A cell is built only when there is no recycled view. If the item at that position is null, a
    // null view is returned instead.
    if (paramView == null)
    {
      galleryItem = (GalleryItem)this.items.get(paramInt);
    	if (galleryItem == null){
    		return localObject;
    	}else{
    		localImageView = new MyGridImageView(this.activity, true);
            // Width and height both come from getImageSize, so cells are square; a size of 120
            // gives a 120x120 cell.
            localImageView.setLayoutParams(new AbsListView.LayoutParams(CListGridView.getImageSize(this.gridView), CListGridView.getImageSize(this.gridView)));
            localImageView.setAdjustViewBounds(false);

    	}
    }else{
    	localImageView = (MyGridImageView)paramView;
    }
    galleryItem = (GalleryItem)this.items.get(paramInt);
    // The thumbnail is requested at the cell size on every bind, so a recycled view is repointed
    // to the current item's image.
    this.activity.imageLoader.loadImage(this.activity, ActionApi.buildImageUrl(this.activity, galleryItem.imageUrl, CListGridView.getImageSize(this.gridView), CListGridView.getImageSize(this.gridView)), localImageView, this.activity.defaultImage, CListGridView.getImageSize(this.gridView),CListGridView.getImageSize(this.gridView),null, 0);
    localImageView.setClickable(true);
    // A new listener on every bind ties the click to this position's item rather than the item the
    // recycled view showed before.
    localImageView.setOnClickListener(new GridImageClickListener(this, galleryItem));
    localObject = localImageView;
    return localObject;
  }
  ArrayList items;
  private CListGridView gridView;
  BaseActivity activity;
}
