/*
 * List adapter for order groups. Each bound row shows the group's title, price, status and goods
 * count, the first good's image and name, and up to two action buttons. Rows are inflated once and
 * recycled through an OrderItemHolder stored as the view tag. The list in items is shared with the
 * caller rather than copied, and OrderListRefresher reassigns it when later pages arrive.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client2736040.BaseActivity;
import cn.zhui.client2736040.view.WeShopMyOrderView;
import cn.zhui.client2736040.R;

import java.util.ArrayList;

/** 
* 我的订单
*/
public final class OrderListAdapter extends BaseListAdapter
{
	/**
	 * Package-visible so OrderListRefresher can assign the grown order list before calling
	 * notifyDataSetChanged. getCount and getItem read it directly.
	 */
	ArrayList items;
	final WeShopMyOrderView orderView;
	BaseActivity activity;
	private LayoutInflater inflater;

	public OrderListAdapter(WeShopMyOrderView orderView, BaseActivity activity, ListAdapterConfig config, ArrayList items)
	{
		super(activity, config, items);
		// The empty list is replaced at once by the caller's list, so later additions to that list
		// show up after a data-set change.
		this.items = new ArrayList();
		this.orderView = orderView;
		this.activity = activity;
		this.inflater = ((LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
		this.items = items;
	}

	public final int getCount()
	{
		return this.items.size();
	}

	public final Object getItem(int position)
	{
		return this.items.get(position);
	}

	/**
	 * The id is the position, so ids shift when orders are inserted before a row.
	 */
	public final long getItemId(int position)
	{
		return position;
	}

	@Override
	public final View getItemView(int position, View convertView, ViewGroup parent)
	{
		View itemView = convertView;
		OrderGroup group = (OrderGroup)this.items.get(position);
		// 只绑定含有商品的订单
		if ((group != null) && (group.id > 0) && (group.goods != null) && (group.goods.size() > 0))
		{
			OrderItemHolder holder;
			// A recycled view is reused only if it carries a holder tag. Otherwise a fresh row is
			// inflated without a parent and its holder attached.
			if ((itemView != null) && (itemView.getTag() != null))
			{
				holder = (OrderItemHolder)itemView.getTag();
			}
			else
			{
				holder = new OrderItemHolder(this.orderView);
				itemView = this.inflater.inflate(R.layout.weshop_order_item, null);
				holder.titleText = ((TextView)itemView.findViewById(R.id.order_title));
				holder.thumbImage = ((ImageView)itemView.findViewById(R.id.order_thumb));
				holder.priceText = ((TextView)itemView.findViewById(R.id.order_price));
				holder.subtitleText = ((TextView)itemView.findViewById(R.id.order_subtitle));
				holder.statusText = ((TextView)itemView.findViewById(R.id.order_status));
				holder.countText = ((TextView)itemView.findViewById(R.id.order_count));
				holder.firstActionButton = ((TextView)itemView.findViewById(R.id.order_action_first));
				holder.secondActionButton = ((TextView)itemView.findViewById(R.id.order_action_second));
				itemView.setTag(holder);
			}
			holder.titleText.setText(group.title);
			// The thumbnail comes from the first good only, whatever the number of goods.
			this.activity.imageLoader.loadImage(this.activity, ActionApi.buildImageUrl(this.activity, ((OrderGood)group.goods.get(0)).imageUrl, 0, 0), holder.thumbImage, null, 0, 0, null, 0);
			holder.priceText.setText(group.price);
			holder.subtitleText.setText(((OrderGood)group.goods.get(0)).name);
			holder.statusText.setText(group.status.getText());
			// The "#" in the count string is replaced by the number of goods; with 3 goods, "#"
			// becomes "3".
			holder.countText.setText(this.activity.getString(R.string.order_goods_count).replace("#", String.valueOf(group.goods.size())));
			// With no actions both buttons are hidden. With one action, only the first shows; with
			// two or more, both show, and actions past the second get no button. Each branch sets
			// visibility explicitly so a recycled row does not keep another order's buttons.
			if ((group.actions != null) && (group.actions.size() > 0))
			{
				holder.firstActionButton.setVisibility(View.VISIBLE);
				holder.firstActionButton.setText(((ActionItem)group.actions.get(0)).title);
				// A new listener is made on every bind so it holds this row's group, not the one
				// the recycled row showed before.
				holder.firstActionButton.setOnClickListener(new FirstActionClickListener(this, group));
			}
			else
			{
				holder.firstActionButton.setVisibility(View.GONE);
			}
			if ((group.actions != null) && (group.actions.size() >= 2))
			{
				holder.secondActionButton.setVisibility(View.VISIBLE);
				holder.secondActionButton.setText(((ActionItem)group.actions.get(1)).title);
				holder.secondActionButton.setOnClickListener(new SecondActionClickListener(this, group));
			}
			else
			{
				holder.secondActionButton.setVisibility(View.GONE);
			}
			// The whole row also gets a click listener bound to this group.
			itemView.setOnClickListener(new OrderItemClickListener(this, group));
		}
		else
		{
			// An order left unbound keeps no recycled row of another order: the base adapter shows
			// its load row.
			itemView = null;
		}
		return itemView;
	}
}
