/*
 * Any touch on the overlay hides it at once, cancels the pending hide runnable on the main handler
 * so it doesn't run later, and consumes the event.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client2736040.main;

public final class HideOnTouchListener
  implements View.OnTouchListener
{
  private main activity;

  public HideOnTouchListener(main activity)
  {
    this.activity = activity;
  }

  @Override
  public final boolean onTouch(View view, MotionEvent event)
  {
    main.getHandler().removeCallbacks(main.getHideRunnable(this.activity));
    main.getOverlayView(this.activity).setVisibility(View.GONE);
    return true;
  }
}
