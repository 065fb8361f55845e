package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client2736040.component.RoundImageView;
import cn.zhui.client2736040.view.WeShopFriendDynamicView;

/**
 * å¥½å‹åŠ¨æ€ä¸å¸¦å›¾ç‰‡çš„Holder
 */

public final class FriendDynamicTextHolder {
	/**
	 * ç”¨æˆ·å¤´åƒ
	 */
	RoundImageView avatar;

	/**
	 * ç”¨æˆ·å§“å
	 */
	public TextView nameView;
	/**
	 * åŠ¨æ€å‘å¸ƒæ—¶é—´
	 */
	public TextView timeView;
	/**
	 * å†…å®¹
	 */
	public TextView contentView;
	/**
	 * ç‚¹èµ
	 */
	TextView praiseView;

	ImageView img;

	LinearLayout container;

	LinearLayout imageContainer;

	/**
	 * extraView appears only in this holder among the friend dynamic holders.
	 */
	TextView extraView;

	/**
	 * The view argument is not kept; every field stays null until assigned from outside.
	 */
	public FriendDynamicTextHolder(WeShopFriendDynamicView view) {
	}
}
