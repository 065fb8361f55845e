/*
 * Appends a sent message to the history list on the UI thread. It takes the minutes between the
 * view's start time and the message time, moves the start time to the message, and blanks the
 * message's time when the gap is under 20 minutes. The message is then added; the adapter is
 * created on first use, or else notified and scrolled to the last row. Finally the input dialog is
 * cleared.
 */
package unnamed;

import cn.zhui.client2736040.view.WeShopMessageHistroyListView;

import java.text.ParseException;

final class MessageAppendRunnable implements Runnable
{
	private MessageSendResult sendResult;
	private SendMessageTask task;
	
	MessageAppendRunnable(SendMessageTask task, MessageSendResult sendResult) {
		this.task = task;
		this.sendResult = sendResult;
	}
	
	@SuppressWarnings("unchecked")
	@Override
	public final void run() {
		try {
			// With no start time, first stays 0, so the gap is the minutes since the epoch and the
			// time is kept.
			long first = 0;
			if (WeShopMessageHistroyListView.getStartTime(task.loader.view) != null && 
					!WeShopMessageHistroyListView.getStartTime(task.loader.view).equals("")) {
				first = WeShopMessageHistroyListView.getDateFormat(task.loader.view).parse(WeShopMessageHistroyListView.getStartTime(task.loader.view)).getTime();
			}
			long second = WeShopMessageHistroyListView.getDateFormat(task.loader.view).parse(sendResult.message.time).getTime();

			// 计算两条消息的时间差
			long diff = (second - first) / 1000 / 60;

			// startTime (the newest time shown) moves to the new message even when its time is
			// blanked, so the next gap is measured from this one.
			WeShopMessageHistroyListView.setStartTime(task.loader.view, sendResult.message.time);

			// For example, 12:15 after 12:00 gives 15 and blanks the time, while 12:20 after 12:00
			// gives 20 and keeps it.
			if (diff < 20) {
				sendResult.message.time = "";
			}
		} catch (ParseException e) {
			// If either parse fails, the start time is not moved and the time is kept; the message
			// is still added.
			e.printStackTrace();
		}

		// 添加消息到容器中
		WeShopMessageHistroyListView.getMessages(task.loader.view).add(sendResult.message);
		// 创建adapter为ListView提供数据
		if (task.loader.view.messageAdapter == null) {
			// The first send builds the adapter over the same messages list, so later adds need
			// only notifyDataSetChanged; this first branch does not scroll.
			task.loader.view.messageAdapter = new MessageHistoryAdapter(task.loader.view, WeShopMessageHistroyListView.getHostActivity(task.loader.view), WeShopMessageHistroyListView.getMessages(task.loader.view));
			WeShopMessageHistroyListView.getMessageListView(task.loader.view).setAdapter(task.loader.view.messageAdapter);
		} else {
			// 否则刷新ListView的显示选择到最后一条
			task.loader.view.messageAdapter.notifyDataSetChanged();
			WeShopMessageHistroyListView.getMessageListView(task.loader.view).setSelection(WeShopMessageHistroyListView.getMessages(task.loader.view).size() - 1);
		}

		// 清空输入框
		WeShopMessageHistroyListView.getInputDialog(task.loader.view).setMessage("");
	}
}
