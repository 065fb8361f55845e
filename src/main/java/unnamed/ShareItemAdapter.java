/*
 * Supplies ShareItem rows to a list. Each row inflates list_item_share once and keeps a
 * ShareItemHolder in its tag, so a reused row skips findViewById and only gets a new icon and
 * label. Item ids are simply the positions.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client2736040.R;
import cn.zhui.client2736040.ShareActivity;

import java.util.List;

public final class ShareItemAdapter extends BaseAdapter {
	private LayoutInflater inflater;

	private Context context;
	/**
	 * Holds ShareItem objects; getCount, getItem and getView read it by position.
	 */
	private List items;

	public ShareItemAdapter(ShareActivity activity, Context context, List items) {
		super();
		this.activity = activity;
		this.context = context;
		this.items = items;

		inflater = LayoutInflater.from(context);
	}

	public final int getCount() {
		return items.size();
	}

	public final Object getItem(int position) {
		return items.get(position);
	}

	public final long getItemId(int position) {
		return position;
	}

	public final View getView(int position, View convertView, ViewGroup parent) {
		ShareItemHolder holder;
		// A null convertView means there is no row to reuse, so one is inflated; otherwise its tag
		// already holds the views.
		if (convertView == null) {
			holder = new ShareItemHolder(activity);
			convertView = inflater.inflate(R.layout.list_item_share, null);

			holder.icon = (ImageView) convertView
					.findViewById(R.id.shareitem_ico);
			holder.label = (TextView) convertView
					.findViewById(R.id.shareitem_title);
			convertView.setTag(holder);
		} else {
			holder = (ShareItemHolder) convertView.getTag();
		}

		// iconRes is an Integer that unboxes here, so a null iconRes would throw.
		holder.icon.setImageResource(((ShareItem) items.get(position)).iconRes);
		holder.label.setText(((ShareItem) items.get(position)).label);
		return convertView;
	}
    
    private ShareActivity activity;
}
