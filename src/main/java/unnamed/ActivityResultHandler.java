package unnamed;

import android.content.Intent;

import cn.zhui.client2736040.view.ActionView;

public final class ActivityResultHandler
  implements ActivityResultCallback
{
  private ActionView view;

  public ActivityResultHandler(ActionView paramActionView)
  {
    this.view = paramActionView;
  }

  @Override
  public final void onActivityResult(int paramInt1, int paramInt2, Intent paramIntent)
  {
    // Only RESULT_OK is handled. If the view is not ready, the request code, result code and data
    // are stored and flagged pending instead of handled now.
    if (paramInt2 == -1)
    {
      if (ActionView.isViewReady(this.view))
      {
        ActionView.setPendingResult(this.view, (Boolean)false);
        this.view.handleActivityResult(paramInt1, paramInt2, paramIntent);
        return;
      }
      ActionView.setPendingRequestCode(this.view, paramInt1);
      ActionView.setPendingResultCode(this.view, paramInt2);
      ActionView.setPendingData(this.view, paramIntent);
      ActionView.setPendingResult(this.view, (Boolean)true);
    }
  }
}
