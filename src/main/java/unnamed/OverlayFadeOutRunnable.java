/*
 * Starts a one-second fade of the main activity's overlay from opaque to transparent and sets it
 * GONE in the same call, without waiting for the animation to end.
 */
package unnamed;

import android.view.View;
import android.view.animation.AlphaAnimation;

import cn.zhui.client2736040.main;

public final class OverlayFadeOutRunnable
  implements Runnable
{
  private main activity;

  public OverlayFadeOutRunnable(main activity)
  {
    this.activity = activity;
  }

  @Override
  public final void run()
  {
    AlphaAnimation animation = new AlphaAnimation(1.0F, 0.0F);
    animation.setDuration(1000L);
    main.getOverlayView(this.activity).startAnimation(animation);
    main.getOverlayView(this.activity).setVisibility(View.GONE);
  }
}
