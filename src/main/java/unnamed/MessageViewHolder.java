/*
 * Holds the views of one chat bubble row so the adapter can rebind it without new lookups; the
 * constructor ignores its argument.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client2736040.view.WeShopMessageHistroyListView;

public final class MessageViewHolder {
	ImageView avatar;
	TextView time;
	TextView content;
	ImageView image;

	MessageViewHolder(WeShopMessageHistroyListView view) {
	}
}
