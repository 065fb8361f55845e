/*
 * Passes successful activity results to the action view and ignores every other result code. When
 * the view is ready the result is delivered at once and the pending flag cleared; otherwise the
 * request code, result code and intent are stored on the view with the pending flag set.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import cn.zhui.client2736040.view.ActionView;

public final class ActivityResultHandler
  implements ActivityResultCallback
{
  private ActionView view;

  public ActivityResultHandler(ActionView view)
  {
    this.view = view;
  }

  @Override
  public final void onActivityResult(int requestCode, int resultCode, Intent data)
  {
    if (resultCode == Activity.RESULT_OK)
    {
      if (ActionView.isViewReady(this.view))
      {
        ActionView.setPendingResult(this.view, false);
        this.view.handleActivityResult(requestCode, resultCode, data);
        return;
      }
      ActionView.setPendingRequestCode(this.view, requestCode);
      ActionView.setPendingResultCode(this.view, resultCode);
      ActionView.setPendingData(this.view, data);
      ActionView.setPendingResult(this.view, true);
    }
  }
}
