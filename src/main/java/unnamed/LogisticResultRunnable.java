/*
 * Applies a logistics query result on the UI thread. On success it walks the items in order and
 * fills in each dayLabel. The first item, and each item on a different day from the group before,
 * gets a month-day label; later items on the same day get an empty one. A labelled item other than
 * the first may then become today or yesterday. The current group's year, month and day live in
 * the view, so this pass must run whole and in list order. It then hands the items to the adapter
 * and writes the days and hours since the last item. On failure it posts LogisticStatusRunnable.
 */
package unnamed;

import cn.zhui.client2736040.R;
import cn.zhui.client2736040.view.WeShopLogisticView;

import java.text.ParseException;
import java.util.Date;

final class LogisticResultRunnable implements Runnable {
	final LogisticResult result;
	final LogisticQueryTask task;
	
	LogisticResultRunnable(LogisticQueryTask task, LogisticResult result) {
		this.task = task;
		this.result = result;
	}
	
	@Override
	public final void run() {
		if (result.status.success) {
			// 属性dayLabel是日期组的标题
			for (int i = 0; i < result.data.items.size(); i++) {
				try {
					LogisticItem item = (LogisticItem) result.data.items.get(i);
					// A parse failure skips only this item, so its dayLabel and the stored group
					// day stay as they were.
					Date date = WeShopLogisticView.getDateFormat(task.clickListener.logisticView).parse(item.time);
					
					if (i == 0) {
						// Date.getYear counts from 1900 and getMonth from 0, but only equality is
						// tested, so these offsets do not matter.
						WeShopLogisticView.setYear(task.clickListener.logisticView, date.getYear());
						WeShopLogisticView.setMonth(task.clickListener.logisticView, date.getMonth());
						WeShopLogisticView.setDay(task.clickListener.logisticView, date.getDate());

						// Takes the text between the first '-' and the first space, so a time
						// shaped "yyyy-MM-dd hh:mm:ss" gives "MM-dd".
						item.dayLabel = item.time.substring(item.time.indexOf("-") + 1, item.time.indexOf(" "));
					} else {
						// 先判断这条信息是否是上个日期的
						if (!(WeShopLogisticView.getYear(task.clickListener.logisticView) == date.getYear() &&
							WeShopLogisticView.getMonth(task.clickListener.logisticView) == date.getMonth() &&
							WeShopLogisticView.getDay(task.clickListener.logisticView) == date.getDate())) {
							// 如果不是跟上个日期在同一天，则表示这是新的日期
							WeShopLogisticView.setYear(task.clickListener.logisticView, date.getYear());
							WeShopLogisticView.setMonth(task.clickListener.logisticView, date.getMonth());
							WeShopLogisticView.setDay(task.clickListener.logisticView, date.getDate());
							item.dayLabel = item.time.substring(item.time.indexOf("-") + 1, item.time.indexOf(" "));
						} else {
							// Same day as the current group, so this item gets no header.
							item.dayLabel = "";
						}
						
						// Only the first item of each new day is checked for today or yesterday;
						// the first item in the list never is.
						if (!item.dayLabel.equals("")) {
							Date now = new Date();
							// The comparison uses the device clock at the moment this runs.
							if (date.getYear() == now.getYear() &&
									date.getMonth() == now.getMonth() &&
									date.getDate() == now.getDate()) {
								item.dayLabel = WeShopLogisticView.getActivity(task.clickListener.logisticView).getString(R.string.today);
							}
							
							CalendarDate calendar = new CalendarDate(date);
							// The item's date plus one day equals today exactly when the item is
							// from yesterday. A date cannot be both today and yesterday, so at
							// most one replacement applies.
							calendar.addDays(1);
							if (calendar.getYear() == now.getYear() &&
									calendar.getMonth() == now.getMonth() &&
									calendar.getDay() == now.getDate()) {
								item.dayLabel = WeShopLogisticView.getActivity(task.clickListener.logisticView).getString(R.string.yesterday);
							}
						}
					}
				} catch (ParseException e) {
					e.printStackTrace();
				}
			}
			
			// 更新列表
			WeShopLogisticView.getAdapter(task.clickListener.logisticView).setData(result.data.items);
			// setData alone does not redraw the list; this notify shows the new labels.
			WeShopLogisticView.getAdapter(task.clickListener.logisticView).notifyDataSetChanged();
			
			try {
				// With no items, the elapsed-time text is left as it was.
				if (result.data.items.size() > 0) {
					Date now = new Date();
					
					// Overwrites the group day left by the loop with today's date.
					WeShopLogisticView.setYear(task.clickListener.logisticView, now.getYear());
					WeShopLogisticView.setMonth(task.clickListener.logisticView, now.getMonth());
					WeShopLogisticView.setDay(task.clickListener.logisticView, now.getDate());
					
					// 获取最后一条物流的时间
					Date last = WeShopLogisticView.getDateFormat(task.clickListener.logisticView).parse(((LogisticItem) result.data.items.get(result.data.items.size() - 1)).time);
	
					// 计算两个时间相差几天几小时
					long days = (now.getTime() - last.getTime()) / 1000 / 24 / 60 /60;
					// The last item is measured against now; a 50-hour gap gives 2 days and
					// 2 hours.
					long hours = (now.getTime() - last.getTime()) / 1000 / 60 / 60 - (days * 24);
					
					// '#' takes the days and '*' the hours. Both are truncated by integer
					// division, so a gap of 59 minutes shows 0 and 0.
					WeShopLogisticView.getDaysTextView(task.clickListener.logisticView).setText(WeShopLogisticView.getActivity(task.clickListener.logisticView).getString(R.string.days_format).replace("#", String.valueOf(days)).replace("*", String.valueOf(hours)));
				}
			} catch (ParseException e) {
				// If the last time fails to parse, the text is unchanged even though the stored
				// day is already today.
				e.printStackTrace();
			}
		} else {
			// 物流查询失败
			WeShopLogisticView.getHandler(task.clickListener.logisticView).post(new LogisticStatusRunnable(LogisticResultRunnable.this));
		}
	}
}
