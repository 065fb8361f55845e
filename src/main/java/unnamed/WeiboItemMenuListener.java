/*
 * Handles a choice in the menu shown for a failed load. Entries below the status's action count
 * launch that action. The entry just after them restarts the view's retry runnable on a new
 * thread, but only when the status has no more flag.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import cn.zhui.client2736040.view.WeiboDetailPageView;

public final class WeiboItemMenuListener implements DialogInterface.OnClickListener {
	
	private WeiboDetailPageView view;
	private ActionResult failedStatus;
	private Context context;
	private CharSequence[] items;
	
	public WeiboItemMenuListener(WeiboDetailPageView view, ActionResult failedStatus, Context context, CharSequence[] menuItems) {
		this.view = view;
		this.failedStatus = failedStatus;
		this.context = context;
		items = menuItems;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// Example: with 3 actions, choices 0 to 2 launch them, choice 3 retries only if hasMore is
		// false, and any higher choice does nothing.
		if(which<failedStatus.actions.size()) {
			ActionLauncher.launch(context, (ActionItem) failedStatus.actions.get(which), null);
		}
		else if(which==failedStatus.actions.size() && !failedStatus.hasMore) {
			new Thread(WeiboDetailPageView.getRetryRunnable(view)).start();
		}
	}
	
}
