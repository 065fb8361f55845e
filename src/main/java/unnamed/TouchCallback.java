package unnamed;

import android.view.MotionEvent;

/**
 * Told of each touch on a module page (ModulePageLayout).
 */
public interface TouchCallback
{
  void onTouch(MotionEvent event);
}
