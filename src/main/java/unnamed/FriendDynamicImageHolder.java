package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client2736040.component.LayoutImageView;
import cn.zhui.client2736040.component.RoundImageView;
import cn.zhui.client2736040.view.WeShopFriendDynamicView;

/**
 * å¥½å‹åŠ¨æ€å¸¦å•å¼ å›¾ç‰‡çš„Holder
 */

public final class FriendDynamicImageHolder {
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

	/**
	 * The single image is held both as a plain ImageView and as a LayoutImageView.
	 */
	ImageView img;
	public LayoutImageView layoutImage;

	LinearLayout container;

	LinearLayout imageContainer;

	/**
	 * The view argument is not kept; every field stays null until assigned from outside.
	 */
	public FriendDynamicImageHolder(WeShopFriendDynamicView view) {
	}
}
