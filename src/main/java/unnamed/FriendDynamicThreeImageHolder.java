package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client2736040.component.RoundImageView;
import cn.zhui.client2736040.view.WeShopFriendDynamicView;

/**
 * å¥½å‹åŠ¨æ€å¸¦ä¸‰å¼ å›¾ç‰‡çš„Holder
 */

public final class FriendDynamicThreeImageHolder {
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
	 * å›¾ç‰‡åˆ—è¡¨
	 */
	ImageView img1;
	/**
	 * img1 to img3 give three image slots; imageContainer is held apart from the row container.
	 */
	ImageView img2;
	ImageView img3;

	LinearLayout container;

	public LinearLayout imageContainer;

	/**
	 * The view argument is not kept; every field stays null until assigned from outside.
	 */
	public FriendDynamicThreeImageHolder(WeShopFriendDynamicView view) {
	}
}
