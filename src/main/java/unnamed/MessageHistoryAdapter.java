/*
 * Binds the chat history list that MessageHistoryApplyRunnable fills. Each MessageItem either
 * becomes a chat bubble or, when its messageId is 0, a footer row that loads the next page on tap.
 * The items list is the same object the apply runnable fills and later reassigns, so the adapter
 * shows whatever that list holds after notifyDataSetChanged. Bubble rows keep their views in a
 * MessageViewHolder stored as the view tag.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client2736040.BaseActivity;
import cn.zhui.client2736040.R;
import cn.zhui.client2736040.view.WeShopMessageHistroyListView;

import java.util.ArrayList;

public final class MessageHistoryAdapter extends BaseAdapter {
	final WeShopMessageHistroyListView owner;
	BaseActivity activity;
	/**
	 * Shared with the owner view; index 0 may be the messageId 0 placeholder that stands for older
	 * pages.
	 */
	ArrayList items;
	private LayoutInflater inflater;
	private int avatarSize;
	private int viewTypeOwn = 0;
	private int viewTypeOther = 1;

	public MessageHistoryAdapter(WeShopMessageHistroyListView owner, BaseActivity activity, ArrayList items) {
		this.owner = owner;
		this.activity = activity;
		this.items = items;
		inflater = LayoutInflater.from(activity);
		// Avatars are requested and drawn as 48 dp squares converted to pixels for this device.
		avatarSize = DensityUtil.dipToPx(activity, 48.0F);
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
	public final int getItemViewType(int position) {
		// Outgoing messages use type 0 and others type 1, so the list only hands back recycled
		// rows of the same bubble layout.
		return ((MessageItem) items.get(position)).outgoing ? viewTypeOwn : viewTypeOther;
	}

	@Override
	public final int getViewTypeCount() {
		return 2;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		MessageItem msg = (MessageItem) items.get(position);
		if (msg.messageId != 0L) {
			MessageViewHolder holder;
			// The footer row is created with no tag, so a recycled footer is never reused as a
			// bubble and a fresh layout is inflated.
			if ((convertView == null) || (convertView.getTag() == null)) {
				holder = new MessageViewHolder(owner);
				if (msg.outgoing) {
					convertView = View.inflate(activity, R.layout.weshop_chat_to_item, null);
				} else {
					convertView = View.inflate(activity, R.layout.weshop_chat_from_item, null);
				}
				holder.time = (TextView) convertView.findViewById(R.id.chat_item_time);
				holder.avatar = (ImageView) convertView.findViewById(R.id.chat_item_leftimage);
				convertView.findViewById(R.id.chat_item_left_arrow);
				holder.content = (TextView) convertView.findViewById(R.id.chat_item_content);
				convertView.findViewById(R.id.chat_item_right_arrow);
				holder.image = (ImageView) convertView.findViewById(R.id.chat_item_rightimage);
				convertView.setTag(holder);
			} else {
				holder = (MessageViewHolder) convertView.getTag();
			}

			// The image URL is built for the same pixel size as the view, for example 144 x 144
			// when 48 dp is 144 px.
			String url = ActionApi.buildImageUrl(activity, msg.avatarUrl, avatarSize, avatarSize);
			activity.imageLoader.loadImage(activity, url, holder.avatar, activity.defaultAvatar, avatarSize, avatarSize, null, 0);
			// A new listener is attached on every bind so a recycled row points at its current
			// message.
			holder.avatar.setOnClickListener(new MessageAvatarClickListener(this, msg));
			if ((msg.content == null) || (msg.content.equals(""))) {
				holder.content.setVisibility(View.GONE);
			} else {
				holder.content.setVisibility(View.VISIBLE);
				// Text bubbles are capped at half the screen width, e.g. 540 px on a 1080 px
				// screen.
				holder.content.setMaxWidth(activity.screenWidth * 1 / 2);
				holder.content.setText(msg.content);
			}

			// An empty time means the apply runnable blanked it because a neighbouring message
			// came within 20 minutes.
			if (msg.time.equals("")) {
				holder.time.setVisibility(View.GONE);
			} else {
				holder.time.setVisibility(View.VISIBLE);
				holder.time.setText(msg.time);
			}

			// Rows without an attached image hide the image view; only rows with an image get a
			// click listener.
			if (msg.imageId == 0L) {
				holder.image.setVisibility(View.GONE);
			} else {
				holder.image.setVisibility(View.VISIBLE);
				holder.image.setOnClickListener(new MessageImageClickListener(this, msg));
			}
		} else {
			// The load row is inflated fresh: the given convertView may be null or a message row.
			convertView = inflater.inflate(R.layout.loading_footer_noitem, null);
			convertView.findViewById(R.id.footer_loading).setVisibility(View.VISIBLE);
			convertView.findViewById(R.id.footer_nomore).setVisibility(View.GONE);
			convertView.findViewById(R.id.footer_exception).setVisibility(View.GONE);
			convertView.findViewById(R.id.footer_notexist).setVisibility(View.GONE);
			convertView.findViewById(R.id.footer_privilege).setVisibility(View.GONE);
			convertView.findViewById(R.id.footer_nevertry).setVisibility(View.GONE);
			convertView.findViewById(R.id.footer_copyright).setVisibility(View.GONE);
			// Tapping the footer loads the next page, unless a load runs.
			if (!WeShopMessageHistroyListView.isLoading(owner))
				convertView.setOnClickListener(new MessageHistoryReloadClickListener(this));
		}
		return convertView;
	}
}
