package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import cn.zhui.client2736040.view.WeiboDetailPageView;

public final class WeiboItemMenuListener implements DialogInterface.OnClickListener {
	
	private WeiboDetailPageView view;
	private ActionResult item;
	private Context context;
	private CharSequence[] items;
	
	public WeiboItemMenuListener(WeiboDetailPageView view, ActionResult article, Context context, CharSequence[] activityList) {
		this.view = view;
		item = article;
		this.context = context;
		items = activityList;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// An index below actions.size() launches that action. The next index reloads only when
		// hasMore is false. Any other index does nothing.
		if(which<item.actions.size()) {
			ActionLauncher.launch(context, (ActionItem) item.actions.get(which), null);
		}
		else if(which==item.actions.size() && !item.hasMore) {
			new Thread(WeiboDetailPageView.getRetryRunnable(view)).start();
		}
		else {
			CharSequence[] items = this.items;
		}
	}
	
}
