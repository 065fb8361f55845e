/*
 * Clicking the loaded icon launches the first action item, cancels the pending hide-hint callback
 * and hides the hint at once; with no items the click does nothing.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2736040.HtmlModeActivity;

final class IconClickListener implements View.OnClickListener{
	private IconLoadTask task;
	IconClickListener(IconLoadTask task){
		this.task = task;
	}
	public final void onClick(View view) {
		if( task.items.size() > 0 ){
			ActionLauncher.launch( task.activity, (ActionItem)task.items.get(0), null );
			task.activity.handler.removeCallbacks( HtmlModeActivity.getHideHintRunnable(task.activity) );
			HtmlModeActivity.getHintView( task.activity ).setVisibility( View.GONE );
		}
	}
}
