/*
 * Adapter that shows a grid view's plain grid items as image cells, each square in layout at the
 * grid's image size. A click on a cell starts loading that item's page through
 * GridItemClickListener.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.zhui.client2736040.BaseActivity;
import cn.zhui.client2736040.component.MyGridImageView;
import cn.zhui.client2736040.view.CListGridView;

import java.util.ArrayList;

public final class GridItemAdapter extends BaseAdapter
{

	public GridItemAdapter(CListGridView gridView, BaseActivity activity)
	{
		this.gridView = gridView;
	    this.items = CListGridView.getGridItems(gridView);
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
		// New cells are built only when there is nothing to recycle; a non-null convertView is
		// cast to MyGridImageView and reused.
		if (convertView == null){
			GridItem gridItem = (GridItem)this.items.get(position);
			if (gridItem == null){
				return null;
			}else{
				MyGridImageView imageView = new MyGridImageView(this.activity, true);
				imageView.setLayoutParams(new AbsListView.LayoutParams(CListGridView.getImageSize(this.gridView), CListGridView.getImageSize(this.gridView)));
				imageView.setAdjustViewBounds(false);
				// CENTER scale type draws the bitmap unscaled in the middle of the cell, cropping
				// it if it is larger.
				imageView.setScaleType(ImageView.ScaleType.CENTER);

				convertView =  imageView;
			}
		}
		GridItem gridItem = (GridItem)this.items.get(position);
	    // Unlike GridImageAdapter, only the width is fixed: height 0 is passed both in the URL
	    // request and to the loader.
	    this.activity.imageLoader.loadImage(this.activity, ActionApi.buildImageUrl(this.activity,gridItem.imageUrl, CListGridView.getImageSize(this.gridView), 0), 
	    		(MyGridImageView)convertView, this.activity.defaultImage, 
	    			CListGridView.getImageSize(this.gridView), 0, null, 0);

	    convertView.setClickable(true);
	    convertView.setOnClickListener(new GridItemClickListener(this, gridItem));
	    return convertView;
	  }
	  final CListGridView gridView;
	  ArrayList items;
	  private BaseActivity activity;
}
