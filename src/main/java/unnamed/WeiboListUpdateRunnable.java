/*
 * Runs on the view's handler after a list page loads and merges the new items into an adapter.
 * Current tab 1 merges into the tab-two adapter and advances the first-page counter. Tab 2 merges
 * into the tab-one adapter and advances the second-page counter. Each merge drops the adapter's
 * last row, appends the page, re-adds a more-row if the result has one, then refreshes the list
 * and recomputes its height.
 */
package unnamed;

import cn.zhui.client2736040.R;
import cn.zhui.client2736040.view.WeiboDetailPageView;

import java.util.ArrayList;

final class WeiboListUpdateRunnable implements Runnable {

	private WeiboListLoadRunnable parent;
	
	WeiboListUpdateRunnable(WeiboListLoadRunnable parent) {
		this.parent = parent;
	}
	
	@Override
	public final void run() {
		switch(WeiboDetailPageView.getCurrentTab(parent.view)) {
		case 1:
			// An empty page leaves the adapter untouched, including its last row, and does not
			// advance the page counter.
			if(WeiboDetailPageView.getListResult(parent.view).pageList.items.size()>0) {
				try{
					// The last row is taken to be the more-row that started this load. Example:
					// [m1, m2, More] plus page [m3, m4] with more set gives [m1, m2, m3, m4,
					// More]. An empty adapter makes the index -1 and throws into the catch.
					WeiboDetailPageView.getTabTwoAdapter(parent.view).items.remove(WeiboDetailPageView.getTabTwoAdapter(parent.view).getCount()-1);
					for(MessageItemWrapper nextItem : (ArrayList<MessageItemWrapper>) WeiboDetailPageView.getListResult(parent.view).pageList.items) {
						WeiboDetailPageView.getTabTwoAdapter(parent.view).items.add(nextItem);
					}
					// A more name means another more-row is added and the page is set to
					// page + 1, e.g. after page 2, page 3.
					if(WeiboDetailPageView.getListResult(parent.view).pageList.more!=null) {
						WeiboDetailPageView.getTabTwoAdapter(parent.view).items.add(new CommentMoreItem(WeiboDetailPageView.getContext(parent.view).getString(R.string.comment_list_title)));
						WeiboDetailPageView.setFirstPage(parent.view, WeiboDetailPageView.getListResult(parent.view).page+1);
					}
					WeiboDetailPageView.getTabTwoAdapter(parent.view).notifyDataSetChanged();
					// Called after notifyDataSetChanged, so the height is computed with the merged
					// rows.
					parent.view.setListViewHeightBasedOnChildren(WeiboDetailPageView.getListView(parent.view));
				}
				catch(Exception e) {
					// An exception partway through can leave the adapter half merged, for example
					// without its more-row.
					e.printStackTrace();
				}
			}
			break;
		case 2:
			if(WeiboDetailPageView.getListResult(parent.view).pageList.items.size()>0) {
				try{
					// Same merge as list type 1, on tab one's adapter.
					WeiboDetailPageView.getTabOneAdapter(parent.view).items.remove(WeiboDetailPageView.getTabOneAdapter(parent.view).getCount()-1);
					for(MessageItemWrapper nextItem : (ArrayList<MessageItemWrapper>) WeiboDetailPageView.getListResult(parent.view).pageList.items) {
						WeiboDetailPageView.getTabOneAdapter(parent.view).items.add(nextItem);
					}
					if(WeiboDetailPageView.getListResult(parent.view).pageList.more!=null) {
						WeiboDetailPageView.getTabOneAdapter(parent.view).items.add(new CommentMoreItem(WeiboDetailPageView.getContext(parent.view).getString(R.string.comment_list_title)));
						WeiboDetailPageView.setSecondPage(parent.view, WeiboDetailPageView.getListResult(parent.view).page+1);
					}
					WeiboDetailPageView.getTabOneAdapter(parent.view).notifyDataSetChanged();
					parent.view.setListViewHeightBasedOnChildren(WeiboDetailPageView.getListView(parent.view));
				}
				catch(Exception e) {
					e.printStackTrace();
				}
			}
			break;
		}
		// Dismissed for every tab, including when the page was empty or the merge threw.
		WeiboDetailPageView.getProgressDialog(parent.view).dismiss();
	}
	
}
