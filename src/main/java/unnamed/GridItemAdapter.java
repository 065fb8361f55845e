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

/**
 * Adapter over the grid items of a CListGridView. It shows them as square, centered images whose
 * click drills into the item.
 */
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
		// A cell is created only when convertView is missing. If the item there is null, null is
		// returned instead of a view.
		if (paramView == null){
			GridItem gridItem = (GridItem)this.items.get(paramInt);
			if (gridItem == null){
				return null;
			}else{
				MyGridImageView imageView = new MyGridImageView(this.activity, true);
				imageView.setLayoutParams(new AbsListView.LayoutParams(CListGridView.getImageSize(this.gridView), CListGridView.getImageSize(this.gridView)));
				imageView.setAdjustViewBounds(false);
				// CENTER draws the image unscaled in the middle of the cell.
				imageView.setScaleType(ImageView.ScaleType.CENTER);

				paramView =  imageView;
			}
		}
		// The item is looked up again for new and recycled views alike, so the image and click
		// listener below follow the current position.
		GridItem gridItem = (GridItem)this.items.get(paramInt);
	    // Only the width is passed as a size here, with 0 for the height.
	    this.activity.imageLoader.loadImage(this.activity, ActionApi.buildImageUrl(this.activity,gridItem.imageUrl, CListGridView.getImageSize(this.gridView), 0), 
	    		(MyGridImageView)paramView, this.activity.defaultImage, 
	    			CListGridView.getImageSize(this.gridView), 0, null, 0);

	    paramView.setClickable(true);
	    paramView.setOnClickListener(new GridItemClickListener(this, gridItem));
	    return paramView;
	  }
	  final CListGridView gridView;
	  ArrayList items;
	  private BaseActivity activity;
}
