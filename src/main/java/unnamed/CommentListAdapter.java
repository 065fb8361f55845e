package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client2736040.BaseActivity;
import cn.zhui.client2736040.component.LayoutImageView;
import cn.zhui.client2736040.view.WeShopCommentListView;

import java.util.ArrayList;

/**
 * Adapter over the comment list it is given. Additions made to that list outside show after a
 * notify.
 */
public final class CommentListAdapter extends BaseListAdapter {

    ArrayList items;
    BaseActivity activity;
    final WeShopCommentListView view;
    private LayoutInflater inflater;
    private int avatarSize;

    public CommentListAdapter(WeShopCommentListView commentListView, BaseActivity activity, ListAdapterConfig config, ArrayList items) {
        super(activity, config, items);
        view = commentListView;
        this.activity = activity;
        inflater = LayoutInflater.from(activity);
        this.items = items;
        // The avatar size is converted once from 40 dip and used for both width and height.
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
        // Ids are just positions, so they shift when a comment is inserted at the top.
        return (long) i;
    }

    @Override
    public final View getItemView(int position, View convertView, ViewGroup parent) {
        CommentItem item = (CommentItem) items.get(position);
        // A null item or a null avatar URL returns the recycled view unchanged, which may be null.
        if (item == null || item.avatarUrl == null) return convertView;

        CommentViewHolder holder;
        // A view without a tag is inflated fresh, and its holder caches the child lookups in the
        // tag.
        if (convertView == null || convertView.getTag() == null) {
            convertView = inflater.inflate(0x7f030080, null);
            holder = new CommentViewHolder(view);
            holder.avatarView = (ImageView) convertView.findViewById(0x7f090062);
            holder.nameView = (TextView) convertView.findViewById(0x7f090022);
            holder.badgeView = (ImageView) convertView.findViewById(0x7f090228);
            holder.subtitleView = (TextView) convertView.findViewById(0x7f090063);
            holder.contentView = (TextView) convertView.findViewById(0x7f090021);
            holder.menuButton = (ImageView) convertView.findViewById(0x7f0900c7);
            holder.likeView = (TextView) convertView.findViewById(0x7f090229);
            holder.imagesView = (LayoutImageView) convertView.findViewById(0x7f090026);
            holder.extraTextView = (TextView) convertView.findViewById(0x7f09022b);
            holder.extraLayout = (LinearLayout) convertView.findViewById(0x7f09022a);
            convertView.setTag(holder);
        } else {
            holder = (CommentViewHolder) convertView.getTag();
        }
        // Type 222 shows the extra row with a resource prefix and hides the menu. Other types show
        // the menu only.
        if (WeShopCommentListView.getActionItem(view).actionType == 222) {
            holder.extraLayout.setVisibility(0);
            holder.menuButton.setVisibility(8);
            holder.extraTextView.setText((new StringBuilder()).append(activity.getResources().getString(0x7f0701d1)).append(" ").append(item.extraText).toString());
        } else {
            holder.menuButton.setVisibility(0);
            holder.extraLayout.setVisibility(8);
        }
        // Each optional part is set visible or gone on every bind, since a recycled row keeps the
        // previous row's state.
        if (item.images == null || item.images.size() <= 0) {
            holder.imagesView.setVisibility(8);
        } else {
            holder.imagesView.setVisibility(0);
            holder.imagesView.setImageResource(activity, item.images);
        }
        // avatarUrl, userName, subtitle and content must be non-null. An empty string hides the
        // matching view.
        if (!item.avatarUrl.equals("")) {
            holder.avatarView.setVisibility(0);
            activity.imageLoader.loadImage(activity, ActionApi.buildImageUrl(activity, item.avatarUrl, avatarSize, avatarSize), holder.avatarView, activity.defaultImage, avatarSize, avatarSize, null, 0);
        } else {
            holder.avatarView.setVisibility(8);
        }
        if (!item.userName.equals("")) {
            holder.nameView.setVisibility(0);
            holder.nameView.setText(item.userName);
        } else {
            holder.nameView.setVisibility(8);
        }
        // Badge type 0 hides the badge, 1 picks one image and any other value picks the other.
        if (item.badgeType != 0) {
            holder.badgeView.setVisibility(0);
            if (item.badgeType == 1) {
                holder.badgeView.setImageResource(0x7f0200dd);
            } else {
                holder.badgeView.setImageResource(0x7f0200a6);
            }
        } else {
            holder.badgeView.setVisibility(8);
        }
        if (!item.subtitle.equals("")) {
            holder.subtitleView.setVisibility(0);
            holder.subtitleView.setText(item.subtitle);
        } else {
            holder.subtitleView.setVisibility(8);
        }
        if (!item.content.equals("")) {
            holder.contentView.setVisibility(0);
            holder.contentView.setText(item.content);
        } else {
            holder.contentView.setVisibility(8);
        }
        if (item.likeable) {
            holder.likeView.setVisibility(0);
            holder.likeView.setOnClickListener(new CommentLikeClickListener(this, item, position));
        } else {
            holder.likeView.setVisibility(8);
        }
        // Listeners are recreated on every bind, so each one holds the current item and position,
        // not those of a recycled row.
        holder.menuButton.setOnClickListener(new CommentMenuClickListener(this, item, position));
        holder.extraLayout.setOnClickListener(new CommentRowClickListener(this, item, holder));
        holder.avatarView.setOnClickListener(new CommentUserClickListener(this, item));
        return convertView;
    }
}
