/*
 * Plain holder of view references for a friend-feed row without images. The constructor ignores
 * its argument, and every field stays null until its user assigns it.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client2736040.component.RoundImageView;
import cn.zhui.client2736040.view.WeShopFriendDynamicView;

/**
 * 好友动态不带图片的Holder
 */

public final class FriendDynamicTextHolder {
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

	LinearLayout container;

	LinearLayout imageContainer;

	TextView extraView;

	public FriendDynamicTextHolder(WeShopFriendDynamicView view) {
	}
}
