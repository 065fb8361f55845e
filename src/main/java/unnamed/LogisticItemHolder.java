/*
 * Holds the date, title, detail and container views of one logistics row for reuse by
 * LogisticAdapter; the constructor ignores its argument.
 */
package unnamed;

import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client2736040.view.WeShopLogisticView;

/**
 * 物流信息Holder
 */

public final class LogisticItemHolder {
	/**
	 * 日期视图
	 */
	TextView dateView;
	/**
	 * 标题视图 这里显示的是时间
	 */
	TextView titleView;
	/**
	 * 正文视图
	 */
	TextView detailView;
	/**
	 * 整个布局容器
	 */
	RelativeLayout container;

	LogisticItemHolder(WeShopLogisticView view) {
	}
}
