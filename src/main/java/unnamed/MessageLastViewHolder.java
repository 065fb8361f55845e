/*
 * Holds the icon, title, content, time and badge views of one message row; the constructor ignores
 * its argument.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client2736040.view.WeShopMessageLastListView;

/**
 * 伙伴留言列表ViewHolder
 */

public final class MessageLastViewHolder
{
	ImageView icon;
	TextView title;
	TextView content;
	TextView time;
	TextView badge;

	MessageLastViewHolder(WeShopMessageLastListView view) {
	}
}
