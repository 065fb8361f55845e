package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client2736040.component.LayoutImageView;
import cn.zhui.client2736040.view.WeShopCommentListView;

/**
 * Cached child views of one row of a comment list, stored as the row's tag.
 */
final class CommentViewHolder
{
  ImageView avatarView;
  TextView nameView;
  ImageView badgeView;
  TextView subtitleView;
  TextView contentView;
  ImageView menuButton;
  TextView likeView;
  LayoutImageView imagesView;
  TextView extraTextView;
  LinearLayout extraLayout;

  CommentViewHolder(WeShopCommentListView view)
  {
  }
}
