/*
 * Starts a one-second fade of the HTML-mode activity's hint view from fully opaque to transparent,
 * and sets that view to GONE in the same call.
 */
package unnamed;

import android.view.View;
import android.view.animation.AlphaAnimation;

import cn.zhui.client2736040.HtmlModeActivity;

public final class FadeOutRunnable implements Runnable{
		private HtmlModeActivity activity;
		public FadeOutRunnable(HtmlModeActivity activity){
			this.activity = activity;
		}

		public final void run() {
			AlphaAnimation anim = new AlphaAnimation(1,0);
			anim.setDuration(1000);
			HtmlModeActivity.getHintView( activity ).startAnimation(anim);
			HtmlModeActivity.getHintView( activity ).setVisibility(View.GONE);
		}
	};
