/*
 * Adapter for the grid view's tab strip, built from a list of ActionItem tabs. Each row is
 * inflated once, cached through a TabViewHolder in the view's tag, and rebound on reuse: its text
 * colour follows whether the row is the grid's selected tab, with an icon for action types 10 and
 * 11, the title and a TabClickListener.
 */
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

public final class TabListAdapter extends BaseAdapter
{

	public TabListAdapter(CListGridView gridView, ArrayList items)
	{
		this.gridView = gridView;
		this.items = items;
		// The inflater is taken from the host activity's system services under the
		// "layout_inflater" key.
		this.inflater = ((LayoutInflater)CListGridView.getHostActivity(gridView).getSystemService("layout_inflater"));
	}
	public final int getCount() {
		return this.items.size();
	}
	public final Object getItem(int position) {
		return this.items.get(position);
	}
	public final long getItemId(int position) {
		return position;
	}
	public final View getView(int position, View convertView, ViewGroup parent)
	{
		TabViewHolder holder;
		ActionItem item = (ActionItem)this.items.get(position);
		// A null item returns convertView unchanged, which is null when there is nothing to
		// recycle.
		if (item != null){
			// A recycled view with no tag holder is replaced by a freshly inflated row.
			if (convertView == null || convertView.getTag() == null){
				holder = new TabViewHolder(this);
				
				convertView = this.inflater.inflate(R.layout.grid_tab_item, null);
				holder.textView = (TextView)convertView.findViewById(R.id.CGridTabItem);
				holder.imageView = (ImageView)convertView.findViewById(R.id.CGridTabImg);

				convertView.setTag(holder);
			}else{
				holder = (TabViewHolder)convertView.getTag();
			}
			// highlight the selected tab
			if (CListGridView.getSelectedTab(this.gridView) == position)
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
			// The listener sits on the text view, so only the title area reacts to clicks.
			holder.textView.setOnClickListener(new TabClickListener(this, item));
		}
		return convertView;
	}

	final CListGridView gridView;
	private ArrayList items;
	private LayoutInflater inflater;
}
