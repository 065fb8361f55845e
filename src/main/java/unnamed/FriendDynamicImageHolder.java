/*
 * Plain holder of view references for a friend-feed row with one image. The constructor ignores
 * its argument, and every field stays null until the code that uses the holder assigns it.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client2736040.component.LayoutImageView;
import cn.zhui.client2736040.component.RoundImageView;
import cn.zhui.client2736040.view.WeShopFriendDynamicView;

/**
 * 好友动态带单张图片的Holder
 */

public final class FriendDynamicImageHolder {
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

	ImageView img;
	public LayoutImageView layoutImage;

	LinearLayout container;

	LinearLayout imageContainer;

	public FriendDynamicImageHolder(WeShopFriendDynamicView view) {
	}
}
