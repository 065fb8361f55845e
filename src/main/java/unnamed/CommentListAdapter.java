/*
 * List adapter that turns CommentItem entries into comment rows and reuses each row's looked-up
 * views through a CommentViewHolder kept in the view tag. The owning view's action type changes
 * the row layout: type 222 shows an extra line and hides the menu button. Each bind attaches new
 * like, menu, extra-row and avatar listeners that carry the item and its position, so a recycled
 * row acts on the item it currently shows.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client2736040.BaseActivity;
import cn.zhui.client2736040.R;
import cn.zhui.client2736040.component.LayoutImageView;
import cn.zhui.client2736040.view.WeShopCommentListView;

import java.util.ArrayList;

public final class CommentListAdapter extends BaseListAdapter {

    /**
     * This is the list the owning view fills and clears, so changes made there appear after
     * notifyDataSetChanged.
     */
    ArrayList items;
    BaseActivity activity;
    final WeShopCommentListView view;
    private LayoutInflater inflater;
    /**
     * Avatar side in pixels, 40dp converted for the screen density. It is passed as both width and
     * height to the image URL and to the loader.
     */
    private int avatarSize;

    public CommentListAdapter(WeShopCommentListView commentListView, BaseActivity activity, ListAdapterConfig config, ArrayList items) {
        super(activity, config, items);
        view = commentListView;
        this.activity = activity;
        inflater = LayoutInflater.from(activity);
        this.items = items;
        avatarSize = DensityUtil.dipToPx(activity, 40F);
    }

    @Override
    public final int getCount() {
        return items.size();
    }

    @Override
    public final Object getItem(int i) {
        return items.get(i);
    }

    @Override
    public final long getItemId(int i) {
        // The id is the position, so ids shift when an item is inserted at the front.
        return i;
    }

    @Override
    public final View getItemView(int position, View convertView, ViewGroup parent) {
        CommentItem item = (CommentItem) items.get(position);
        // A null entry, or one with a null avatarUrl, is not bound and the recycled view is
        // returned as given. Past this check avatarUrl is non-null, which the equals test below
        // relies on.
        if (item == null || item.avatarUrl == null) return convertView;

        CommentViewHolder holder;
        // A view with no holder tag is inflated fresh and gets a new holder. A reused view skips
        // the findViewById lookups.
        if (convertView == null || convertView.getTag() == null) {
            convertView = inflater.inflate(R.layout.weshop_comment_item, null);
            holder = new CommentViewHolder(view);
            holder.avatarView = (ImageView) convertView.findViewById(R.id.item_avatar);
            holder.nameView = (TextView) convertView.findViewById(R.id.item_name);
            holder.badgeView = (ImageView) convertView.findViewById(R.id.comment_badge);
            holder.subtitleView = (TextView) convertView.findViewById(R.id.item_summary);
            holder.contentView = (TextView) convertView.findViewById(R.id.comment_content);
            holder.menuButton = (ImageView) convertView.findViewById(R.id.comment_menu);
            holder.likeView = (TextView) convertView.findViewById(R.id.comment_like);
            holder.imagesView = (LayoutImageView) convertView.findViewById(R.id.comment_images);
            holder.extraTextView = (TextView) convertView.findViewById(R.id.comment_extra_text);
            holder.extraLayout = (LinearLayout) convertView.findViewById(R.id.comment_extra_layout);
            convertView.setTag(holder);
        } else {
            holder = (CommentViewHolder) convertView.getTag();
        }
        // Action type 222 shows the extra row with a resource prefix before extraText and hides
        // the menu; any other type does the reverse. Both branches set both views because a
        // recycled row may still carry the other state.
        if (WeShopCommentListView.getActionItem(view).actionType == 222) {
            holder.extraLayout.setVisibility(View.VISIBLE);
            holder.menuButton.setVisibility(View.GONE);
            holder.extraTextView.setText(activity.getResources().getString(R.string.comment_extra_prefix) + " " + item.extraText);
        } else {
            holder.menuButton.setVisibility(View.VISIBLE);
            holder.extraLayout.setVisibility(View.GONE);
        }
        if (item.images == null || item.images.size() <= 0) {
            holder.imagesView.setVisibility(View.GONE);
        } else {
            holder.imagesView.setVisibility(View.VISIBLE);
            holder.imagesView.setImageResource(activity, item.images);
        }
        if (!item.avatarUrl.equals("")) {
            holder.avatarView.setVisibility(View.VISIBLE);
            activity.imageLoader.loadImage(activity, ActionApi.buildImageUrl(activity, item.avatarUrl, avatarSize, avatarSize), holder.avatarView, activity.defaultImage, avatarSize, avatarSize, null, 0);
        } else {
            holder.avatarView.setVisibility(View.GONE);
        }
        // userName, subtitle and content are compared with equals, so they must be non-null. An
        // empty string hides the matching view.
        if (!item.userName.equals("")) {
            holder.nameView.setVisibility(View.VISIBLE);
            holder.nameView.setText(item.userName);
        } else {
            holder.nameView.setVisibility(View.GONE);
        }
        // badgeType 0 hides the badge and 1 picks the first drawable. Any other value, such as 2
        // or -1, picks the other drawable.
        if (item.badgeType != 0) {
            holder.badgeView.setVisibility(View.VISIBLE);
            if (item.badgeType == 1) {
                holder.badgeView.setImageResource(R.drawable.comment_badge_type1);
            } else {
                holder.badgeView.setImageResource(R.drawable.comment_badge_other);
            }
        } else {
            holder.badgeView.setVisibility(View.GONE);
        }
        if (!item.subtitle.equals("")) {
            holder.subtitleView.setVisibility(View.VISIBLE);
            holder.subtitleView.setText(item.subtitle);
        } else {
            holder.subtitleView.setVisibility(View.GONE);
        }
        if (!item.content.equals("")) {
            holder.contentView.setVisibility(View.VISIBLE);
            holder.contentView.setText(item.content);
        } else {
            holder.contentView.setVisibility(View.GONE);
        }
        if (item.likeable) {
            holder.likeView.setVisibility(View.VISIBLE);
            holder.likeView.setOnClickListener(new CommentLikeClickListener(this, item, position));
        } else {
            holder.likeView.setVisibility(View.GONE);
        }
        // Listeners are created on every bind, even for a reused view, so each click reaches the
        // item now at this position.
        holder.menuButton.setOnClickListener(new CommentMenuClickListener(this, item, position));
        holder.extraLayout.setOnClickListener(new CommentRowClickListener(this, item, holder));
        holder.avatarView.setOnClickListener(new CommentUserClickListener(this, item));
        return convertView;
    }
}
