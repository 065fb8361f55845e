/*
 * Plain holder of view references for a friend-feed row with counters and up to five images. The
 * constructor ignores its argument, and every field stays null until assigned.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client2736040.component.RoundImageView;
import cn.zhui.client2736040.view.WeShopFriendDynamicView;

/**
 * 好友动态Holder
 */

public final class FriendDynamicViewHolder {

	/**
	 * 用户头像
	 */
	RoundImageView avatar;

	/**
	 * 用户姓名
	 */
	public TextView nameView;
	/**
	 * 动态发布时间
	 */
	public TextView timeView;
	/**
	 * 内容
	 */
	public TextView contentView;
	/**
	 * 点赞
	 */
	TextView praiseView;
	/**
	 * 点赞数
	 */
	public TextView likeCountView;
	/**
	 * 评论数
	 */
	public TextView commentCountView;
	/**
	 * 分享数
	 */
	TextView shareCountView;

	/**
	 * 图片列表
	 */
	ImageView img1;
	/**
	 * img1 to img5 are the five image slots in order.
	 */
	ImageView img2;
	ImageView img3;
	ImageView img4;
	ImageView img5;

	LinearLayout container;

	public FriendDynamicViewHolder(WeShopFriendDynamicView view) {
	}
}
