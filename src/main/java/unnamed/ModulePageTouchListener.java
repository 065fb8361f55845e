/*
 * On each touch of a module page, notifies the activity. It then turns the activity's slide layout
 * off while the page intercepts touches and back on otherwise.
 */
package unnamed;

import android.view.MotionEvent;

import cn.zhui.client2736040.BaseActivity;
import cn.zhui.client2736040.component.ModulePageLayout;

public final class ModulePageTouchListener implements TouchCallback {
	private ModulePageLayout layout;
	private BaseActivity activity;

	public ModulePageTouchListener(ModulePageLayout layout,
			BaseActivity activity) {
		this.layout = layout;
		this.activity = activity;
	}

	@Override
	public final void onTouch(MotionEvent event) {
		activity.onPageTouch();
		// The slide layout's touchable state is rewritten on every touch event, not only when the
		// page's intercept state changes.
		if (ModulePageLayout.isTouchIntercepted(layout))
			activity.slideLayout.setTouchable(false);
		else
			activity.slideLayout.setTouchable(true);
	}
}
