/*
 * Binds the conversation list, one row per LastMessage, showing contact name, unread badge, last
 * message text, send time and contact icon. Rows are inflated once and reused through a
 * MessageLastViewHolder kept in the tag. Tapping a row goes to a MessageLastClickListener for that
 * message. The items list is the same one MessageLastApplyRunnable appends to, so new pages show
 * up after notifyDataSetChanged.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client2736040.BaseActivity;
import cn.zhui.client2736040.R;
import cn.zhui.client2736040.view.WeShopMessageLastListView;

import java.text.ParseException;
import java.util.List;

public final class MessageLastAdapter extends BaseListAdapter {
	BaseActivity activity;
	private WeShopMessageLastListView owner;
	private LayoutInflater inflater;
	/**
	 * Same list object given to the base class and shared with the owner view.
	 */
	private List items;

	public MessageLastAdapter(WeShopMessageLastListView view, BaseActivity activity,
			ListAdapterConfig config, List items) {
		super(activity, config, items);
		owner = view;
		this.activity = activity;
		inflater = LayoutInflater.from(activity);
		this.items = items;
	}

	@Override
	public final int getCount() {
		return items.size();
	}

	@Override
	public final Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getItemView(int position, View convertView, ViewGroup parent) {
		LastMessage msg = (LastMessage) items.get(position);
		if (msg.id != 0L) {
			MessageLastViewHolder holder;
			if ((convertView == null) || (convertView.getTag() == null)) {
				convertView = inflater.inflate(R.layout.weshop_last_item, null);
				holder = new MessageLastViewHolder(owner);
				holder.icon = ((ImageView) convertView.findViewById(R.id.message_contact_icon));
				holder.content = ((TextView) convertView.findViewById(R.id.message_content));
				holder.title = ((TextView) convertView.findViewById(R.id.message_contact_name));
				holder.time = ((TextView) convertView.findViewById(R.id.message_sendtime));
				holder.badge = ((TextView) convertView.findViewById(R.id.message_button_badge));
				convertView.setTag(holder);
			} else {
				holder = (MessageLastViewHolder) convertView.getTag();
			}
			holder.title.setText(msg.contactName);
			// INVISIBLE instead of GONE keeps the badge's space, so rows line up whether or not
			// they have unread messages.
			if (msg.unreadCount == 0) {
				holder.badge.setVisibility(View.INVISIBLE);
			} else {
				holder.badge.setVisibility(View.VISIBLE);
				// Counts above 99 are capped in the badge: 150 shows "99+", while 7 shows "7".
				if (msg.unreadCount > 99) {
					holder.badge.setText("99+");
				} else {
					holder.badge.setText(msg.unreadCount + "");
				}
			}
			holder.content.setText(msg.lastContent);
			try {
				// A null or empty sendTime leaves the time text untouched; unparsable times are
				// logged and skipped.
				if ((msg.sendTime != null) && (!msg.sendTime.equals(""))) {
					// The raw time is parsed with the view's parse format and shown again in its
					// display format.
					holder.time.setText(WeShopMessageLastListView.getDisplayFormat(owner).format(WeShopMessageLastListView.getParseFormat(owner).parse(msg.sendTime)));
				}
			} catch (ParseException e) {
				e.printStackTrace();
			}

			// The icon is requested with width and height 0 and no placeholder image.
			activity.imageLoader.loadImage(activity, ActionApi.buildImageUrl(activity, msg.iconUrl, 0, 0), holder.icon, null, 0, 0, null, 0);
			// The listener is replaced on every bind so a reused row opens its current message.
			convertView.setOnClickListener(new MessageLastClickListener(this, msg));
		}
		return convertView;
	}
}
