package unnamed;

import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client2736040.view.WeShopLogisticView;

/**
 * ç‰©æµä¿¡æ¯Holder
 */

public final class LogisticItemHolder {
	/**
	 * æ—¥æœŸè§†å›¾
	 */
	TextView dateView;
	/**
	 * æ ‡é¢˜è§†å›¾ è¿™é‡Œæ˜¾ç¤ºçš„æ˜¯æ—¶é—´
	 */
	TextView titleView;
	/**
	 * æ­£æ–‡è§†å›¾
	 */
	TextView detailView;
	/**
	 * æ•´ä¸ªå¸ƒå±€å®¹å™¨
	 */
	RelativeLayout container;

	/**
	 * The constructor ignores the view; LogisticAdapter fills all four fields after inflating.
	 */
	LogisticItemHolder(WeShopLogisticView view) {
	}
}
