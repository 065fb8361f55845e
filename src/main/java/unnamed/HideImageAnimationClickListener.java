/*
 * Click handler for the preview panel's close control: it slides the panel up by one screen height
 * over half a second and then hides it.
 */
package unnamed;

import android.view.View;
import android.view.animation.TranslateAnimation;

import cn.zhui.client2736040.view.WeShopMessageHistroyListView;

final class HideImageAnimationClickListener implements View.OnClickListener {
	private MessageImageClickListener clickListener;

	HideImageAnimationClickListener(MessageImageClickListener clickListener) {
		this.clickListener = clickListener;
	}

	@Override
	public final void onClick(View view) {
		// The Y offset runs from 0 to minus the screen height, moving the panel upward off screen.
		TranslateAnimation hideAnim = new TranslateAnimation(0.0F, 0.0F, 0.0F, clickListener.adapter.activity.screenHeight * -1);
		hideAnim.setDuration(500L);
		WeShopMessageHistroyListView.getPreviewPanel(clickListener.adapter.owner).startAnimation(hideAnim);
		// The visibility is set straight after the animation starts, so the panel's final state is
		// GONE.
		WeShopMessageHistroyListView.getPreviewPanel(clickListener.adapter.owner).setVisibility(View.GONE);
	}
}
