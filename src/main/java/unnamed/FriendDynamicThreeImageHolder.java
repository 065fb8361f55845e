/*
 * Plain holder of view references for a friend-feed row with three images. The constructor ignores
 * its argument, and every field stays null until assigned.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client2736040.component.RoundImageView;
import cn.zhui.client2736040.view.WeShopFriendDynamicView;

/**
 * 好友动态带三张图片的Holder
 */

public final class FriendDynamicThreeImageHolder {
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
	 * 图片列表
	 */
	ImageView img1;
	/**
	 * img1 to img3 hold the three image slots in order.
	 */
	ImageView img2;
	ImageView img3;

	LinearLayout container;

	public LinearLayout imageContainer;

	public FriendDynamicThreeImageHolder(WeShopFriendDynamicView view) {
	}
}
