/*
 * Feeds the logistics list. Each row shows an item's optional day label, the hour-and-minute part
 * of its time, and its content. Rows are inflated once and reused through a LogisticItemHolder
 * kept as the view tag. The first row gets the top background and white text, and every other row
 * the plain background and dark grey text. setData swaps the list without notifying, so the caller
 * must call notifyDataSetChanged afterwards, as LogisticResultRunnable does.
 */
package unnamed;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client2736040.BaseActivity;
import cn.zhui.client2736040.R;
import cn.zhui.client2736040.view.WeShopLogisticView;

import java.util.List;

public final class LogisticAdapter extends BaseAdapter {
	private BaseActivity activity;
	/**
	 * Raw list whose elements getView casts to LogisticItem.
	 */
	private List items;

	private LayoutInflater inflater;
	private WeShopLogisticView logisticView;
	
	public LogisticAdapter(WeShopLogisticView view, BaseActivity activity, List items) {
		super();
		
		this.logisticView = view;
		this.activity = activity;
		this.inflater = LayoutInflater.from(this.activity);
		this.items = items;
	}
	
	public final void setData(List items){
		this.items = items;
	}

	@Override
	public final int getCount() {
		return items.size();
	}

	@Override
	public final Object getItem(int index) {
		return items.get(index);
	}

	@Override
	public final long getItemId(int index) {
		// The position doubles as the row id.
		return index;
	}

	@Override
	public final View getView(int index, View view, ViewGroup parent) {
		LogisticItemHolder holder;

		// A recycled view that has no holder tag is inflated afresh rather than reused.
		if (view == null || view.getTag() == null) {
			holder = new LogisticItemHolder(logisticView);
			view = inflater.inflate(R.layout.item_logistic, null);
			holder.dateView = (TextView)view.findViewById(R.id.item_date);
			holder.titleView = (TextView)view.findViewById(R.id.item_title);
			holder.detailView = (TextView)view.findViewById(R.id.item_detail);
			holder.container = (RelativeLayout)view.findViewById(R.id.item_container);

			view.setTag(holder);
		} else {
			holder = (LogisticItemHolder)view.getTag();
		}

		// 初始化物流记录选中和另外几条的颜色和内容
		if (index == 0) {
			// The colours are set in both branches because a recycled row may still carry the
			// other style.
			holder.container.setBackgroundResource(R.drawable.bg_logistic_top);
			holder.titleView.setTextColor(logisticView.getResources().getColor(android.R.color.white));
			holder.detailView.setTextColor(logisticView.getResources().getColor(android.R.color.white));
		} else {
			holder.container.setBackgroundResource(R.drawable.bg_logistic);
			holder.titleView.setTextColor(Color.parseColor("#444649"));
			holder.detailView.setTextColor(Color.parseColor("#444649"));
		}

		LogisticItem item = (LogisticItem)items.get(index);
		// An empty dayLabel marks an item on the same day as the one before, so its date header is
		// hidden; dayLabel must not be null.
		if (item.dayLabel.equals("")) {
			holder.dateView.setVisibility(View.GONE);
		} else {
			holder.dateView.setVisibility(View.VISIBLE);
			holder.dateView.setText(item.dayLabel);
		}
		
		// The time needs a space followed later by a colon: the text after the first space up to
		// the last colon is kept, so a time ending " 14:25:30" shows "14:25".
		holder.titleView.setText(item.time.substring(item.time.indexOf(" ") + 1, item.time.lastIndexOf(":")));
		holder.detailView.setText(item.content);

		return view;
	}
	
}
