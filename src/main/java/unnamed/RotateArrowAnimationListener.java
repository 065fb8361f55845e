/*
 * Turns the preview panel's arrow while the panel slides in: to 180 degrees when the animation
 * starts and to 360 when it ends. View.setRotation exists only from API level 11, so older devices
 * skip both steps.
 */
package unnamed;

import android.os.Build;
import android.view.animation.Animation;

import cn.zhui.client2736040.view.WeShopMessageHistroyListView;

final class RotateArrowAnimationListener implements Animation.AnimationListener {

	private MessageImageClickListener clickListener;

	RotateArrowAnimationListener(MessageImageClickListener clickListener) {
		this.clickListener = clickListener;
	}

	@Override
	public final void onAnimationEnd(Animation animation) {
		if (Build.VERSION.SDK_INT >= 11) {
			WeShopMessageHistroyListView.getPreviewArrow(clickListener.adapter.owner).setRotation(360.0F);
		}
	}

	@Override
	public final void onAnimationRepeat(Animation animation) {
	}

	@Override
	public final void onAnimationStart(Animation animation) {
		if (Build.VERSION.SDK_INT >= 11) {
			WeShopMessageHistroyListView.getPreviewArrow(clickListener.adapter.owner).setRotation(180.0F);
		}
	}
}
