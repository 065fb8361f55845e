package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client2736040.R;
import cn.zhui.client2736040.view.CListGridView;

import java.util.ArrayList;

/**
 * Adapter for the tabs of a CListGridView. Each row shows a title, plus an icon for types 10 and
 * 11.
 */
public final class TabListAdapter extends BaseAdapter
{

	public TabListAdapter(CListGridView gridView, ArrayList items)
	{
		this.gridView = gridView;
		this.items = items;
		this.inflater = ((LayoutInflater)CListGridView.getHostActivity(gridView).getSystemService("layout_inflater"));
	}
	public final int getCount() {
		return this.items.size();
	}
	public final Object getItem(int paramInt) {
		return this.items.get(paramInt);
	}
	public final long getItemId(int paramInt) {
		return paramInt;
	}
	public final View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
	{
		TabViewHolder holder;
		ActionItem item = (ActionItem)this.items.get(paramInt);
		if (item != null){
			// A recycled view without a holder tag cannot be reused, so it is inflated again.
			if (paramView == null || paramView.getTag() == null){
				holder = new TabViewHolder(this);
				
				paramView = this.inflater.inflate(R.layout.grid_tab_item, null);
				holder.textView = (TextView)paramView.findViewById(R.id.CGridTabItem);
				holder.imageView = (ImageView)paramView.findViewById(R.id.CGridTabImg);

				paramView.setTag(holder);
			}else{
				holder = (TabViewHolder)paramView.getTag();
			}
			// highlight the selected tab
			if (CListGridView.getSelectedTab(this.gridView) == paramInt)
				holder.textView.setTextColor(this.gridView.getResources().getColor(R.color.grid_tab_selected));
			else{
				holder.textView.setTextColor(this.gridView.getResources().getColor(R.color.grid_tab_normal));
			}
			// Types other than 10 and 11 show no icon, also in a recycled row.
			if (item.actionType == 10){
				holder.imageView.setImageResource(R.drawable.tab_icon_type10);
			}else if(item.actionType == 11){
				holder.imageView.setImageResource(R.drawable.tab_icon_type11);
			}else{
				holder.imageView.setImageDrawable(null);
			}
			holder.textView.setText(item.title);
			// The click listener is set on the title text, not on the whole row.
			holder.textView.setOnClickListener(new TabClickListener(this, item));
		}
		// For a null item the passed-in view comes back unchanged, and it may be null.
		return paramView;
	}

	final CListGridView gridView;
	private ArrayList items;
	private LayoutInflater inflater;
}
