/*
 * Adapter for the option menu list. It binds each OptionItem to a row with its title, a menu icon
 * looked up by name, a click handler chosen by the item type, and a touch listener that knows the
 * row position. Rows are recycled through a ListItemHolder kept in the view tag.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client2736040.OptionListActivity;
import cn.zhui.client2736040.R;

import java.util.ArrayList;

public final class OptionListAdapter extends BaseAdapter {
	final OptionListActivity activity;
	ArrayList items = new ArrayList();
	private LayoutInflater inflater;

	public OptionListAdapter(OptionListActivity activity, Context context, ArrayList items) {
		this.activity = activity;
		this.items = items;
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	public final int getCount() {
		return items.size();
	}

	public final Object getItem(int position) {
		return items.get(position);
	}

	public final long getItemId(int position) {
		// The item type, not the position, serves as the row ID.
		return ( (OptionItem)items.get(position) ).type;
	}

	public final View getView(int position, View convertView, ViewGroup parent) {
		ListItemHolder holder;

		OptionItem item = (OptionItem) items.get(position);
		// A null item skips all binding and returns convertView unchanged.
		if (item != null) {
			// Any view that has a tag is taken as recycled, and its tag is cast to ListItemHolder.
			if (convertView == null || convertView.getTag() == null) {
				holder = new ListItemHolder(this);
				convertView = inflater.inflate(R.layout.option_list_item, null);
				holder.label = (TextView) convertView.findViewById(R.id.option_label);
				holder.icon = (ImageView) convertView.findViewById(R.id.item_icon);
				convertView.setTag(holder);
			} else {
				holder = (ListItemHolder) convertView.getTag();
			}

			holder.label.setText( item.title );
			
			// With the account row left out, "icon_menu1" is skipped after the first entry
			if( activity.hideAccount ){
				// Position 0 uses icon_menu0 and positions 1 to 5 use the next number up, so
				// position 3 shows icon_menu4. Beyond position 5 no icon is set, and a recycled
				// row keeps its old one.
				switch( position ){
				case 0:
					holder.icon.setImageResource(DensityUtil.getDrawableIdByName( activity, "icon_menu"+position ) );
					break;
				case 1:
					holder.icon.setImageResource(DensityUtil.getDrawableIdByName( activity, "icon_menu"+(1+position) ) );
					break;
				case 2:
					holder.icon.setImageResource(DensityUtil.getDrawableIdByName( activity, "icon_menu"+(1+position) ) );
					break;
				case 3:
					holder.icon.setImageResource(DensityUtil.getDrawableIdByName( activity, "icon_menu"+(1+position) ) );
					break;
				case 4:
					holder.icon.setImageResource(DensityUtil.getDrawableIdByName( activity, "icon_menu"+(1+position) ) );
					break;
				case 5:
					holder.icon.setImageResource(DensityUtil.getDrawableIdByName( activity, "icon_menu"+(1+position) ) );
					break;
				}
			}else{
				// Here the icon number equals the position, so position 3 shows icon_menu3.
				holder.icon.setImageResource(DensityUtil.getDrawableIdByName( activity, "icon_menu"+position ) );
			}

			// Types 1 to 7 each get their own listener; any other type sets none, so a recycled
			// row keeps its previous listener.
			switch( item.type ){
			case 1:
				convertView.setOnClickListener( new OpenActionClickListener(this) );
				break;
			case 2:
				convertView.setOnClickListener( new OpenSettingsClickListener(this) );
				break;
			case 3:
				convertView.setOnClickListener( new UpdateCheckClickListener(this) );
				break;
			case 4:
				convertView.setOnClickListener( new OpenPageClickListener(this) );
				break;
			case 5:
				convertView.setOnClickListener( new AccountOptionClickListener(this) );
				break;
			case 6:
				convertView.setOnClickListener( new OpenNoticeClickListener(this) );
				break;
			case 7:
				convertView.setOnClickListener( new LogoutOptionClickListener(this) );
				break;
			}

			convertView.setOnTouchListener( new OptionRowTouchListener(this, position) );
		
			// This list background is set again on every bound row, not once.
			activity.listView.setBackgroundResource(R.drawable.xlistview_arrow);

		}

		return convertView;

	}

}
