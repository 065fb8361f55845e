package unnamed;

import cn.zhui.client2736040.view.WeShopMessageHistroyListView;

import java.text.ParseException;

/**
 * Merges a loaded page into the shared message list. Each item is inserted at index 0, so a page's
 * order is reversed in the list.
 */
public final class MessageHistoryApplyRunnable implements Runnable {
	private WeShopMessageHistroyListView view;

	public MessageHistoryApplyRunnable(WeShopMessageHistroyListView view) {
		this.view = view;
	}

	@Override
	public final void run() {
		// A leading entry with messageId 0 is the load-more row from the previous page; it is
		// dropped before prepending.
		if ((WeShopMessageHistroyListView.getMessages(view).size() > 0)
				&& (((MessageItem) WeShopMessageHistroyListView.getMessages(view).get(0)).messageId == 0L)) {
			WeShopMessageHistroyListView.getMessages(view).remove(0);
		}

		if (WeShopMessageHistroyListView.getHistoryResult(view).items.size() > 0) {
			// On the first page both times start at the first item (the newest), so its span is 0.
			if (WeShopMessageHistroyListView.getCurrentPage(view) == 1) {
				WeShopMessageHistroyListView.setLastTime(view, ((MessageItem) WeShopMessageHistroyListView.getHistoryResult(view).items.get(0)).time);
				WeShopMessageHistroyListView.setStartTime(view, ((MessageItem) WeShopMessageHistroyListView.getHistoryResult(view).items.get(0)).time);
			}
			for (int i = 0; i < WeShopMessageHistroyListView.getHistoryResult(view).items.size(); i++) {
				MessageItem msg = (MessageItem) WeShopMessageHistroyListView.getHistoryResult(view).items
						.get(i);
				try {
					// Minutes between the newer neighbour's time and this message's time
					long span = (WeShopMessageHistroyListView.getDateFormat(view).parse(
							WeShopMessageHistroyListView.getLastTime(view)).getTime() - WeShopMessageHistroyListView
							.getDateFormat(view).parse(msg.time).getTime())
							/ 1000L / 60L;
					// The comparison point moves to this message's real time before any blanking.
					// Example: newer neighbour 10:30 and this 10:05 give 25, so 10:30 keeps its
					// time; 10:15 gives 15 and 10:30's time is blanked.
					WeShopMessageHistroyListView.setLastTime(view, msg.time);
					// Hide the newer neighbour's time (the top message so far) when it came less
					// than 20 minutes after this one
					if ((span < 20L) && (WeShopMessageHistroyListView.getMessages(view).size() > 0)) {
						((MessageItem) WeShopMessageHistroyListView.getMessages(view).get(0)).time = "";
					}
				} catch (ParseException pe) {
					pe.printStackTrace();
				}
				WeShopMessageHistroyListView.getMessages(view).add(0,
						WeShopMessageHistroyListView.getHistoryResult(view).items
								.get(i));
			}

			// While more pages remain, an empty item goes on top as the load-more row.
			if (WeShopMessageHistroyListView.getHistoryResult(view).paging.pageCount > WeShopMessageHistroyListView
					.getCurrentPage(view)) {
				MessageItem msg = new MessageItem();
				WeShopMessageHistroyListView.getMessages(view).add(0, msg);
			}

			// Later pages reuse the attached adapter and select past the newly added rows to keep
			// the reading position.
			if (WeShopMessageHistroyListView.getCurrentPage(view) > 1) {
				view.messageAdapter = (MessageHistoryAdapter) WeShopMessageHistroyListView
						.getMessageListView(view).getAdapter();
				view.messageAdapter.items = WeShopMessageHistroyListView.getMessages(view);
				view.messageAdapter.notifyDataSetChanged();
				WeShopMessageHistroyListView.getMessageListView(view).setSelection(
						WeShopMessageHistroyListView.getHistoryResult(view).items.size());
			} else {
				// The first page builds a new adapter and scrolls to the last row.
				view.messageAdapter = new MessageHistoryAdapter(view,
						WeShopMessageHistroyListView.getHostActivity(view),
						WeShopMessageHistroyListView.getMessages(view));
				WeShopMessageHistroyListView.getMessageListView(view).setAdapter(view.messageAdapter);
				WeShopMessageHistroyListView.getMessageListView(view).setSelection(view.messageAdapter.getCount());
			}
		}

		// Paging counts are updated even when the page was empty.
		WeShopMessageHistroyListView.setLoading(view, false);
		WeShopMessageHistroyListView.setPageCount(view, WeShopMessageHistroyListView.getHistoryResult(view).paging.pageCount);
		WeShopMessageHistroyListView.setRecordCount(view, WeShopMessageHistroyListView.getHistoryResult(view).paging.recordCount);
	}
}
