/*
 * Button handler for the detail page's load-error dialog that leaves the page by finishing its
 * activity, reached through LoadErrorRunnable's parent view.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2736040.view.WeiboDetailPageView;

final class LoadErrorFinishListener implements DialogInterface.OnClickListener {

	private LoadErrorRunnable parent;
	
	LoadErrorFinishListener(LoadErrorRunnable parent) {
		this.parent = parent;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// Closes the activity holding the detail page.
		WeiboDetailPageView.getContext(parent.parent.view).finish();
	}
	
}
