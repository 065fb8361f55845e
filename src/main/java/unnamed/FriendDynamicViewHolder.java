package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client2736040.component.RoundImageView;
import cn.zhui.client2736040.view.WeShopFriendDynamicView;

/**
 * å¥½å‹åŠ¨æ€Holder
 */

public final class FriendDynamicViewHolder {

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
	 * ç‚¹èµæ•°
	 */
	public TextView likeCountView;
	/**
	 * è¯„è®ºæ•°
	 */
	public TextView commentCountView;
	/**
	 * åˆ†äº«æ•°
	 */
	TextView shareCountView;

	/**
	 * å›¾ç‰‡åˆ—è¡¨
	 */
	ImageView img1;
	/**
	 * img1 to img5 give five image slots per row.
	 */
	ImageView img2;
	ImageView img3;
	ImageView img4;
	ImageView img5;

	LinearLayout container;

	/**
	 * The view argument is not kept; every field stays null until assigned from outside.
	 */
	public FriendDynamicViewHolder(WeShopFriendDynamicView view) {
	}
}
