package unnamed;

import android.app.AlertDialog;

import cn.zhui.client2736040.view.CShakeView;

/**
 * Shows the shake error dialog with a single negative button. If the dialog cannot be shown, the
 * exception is only logged.
 */
public final class ShakeErrorDialogTask
  implements Runnable
{

  public ShakeErrorDialogTask(CShakeView paramCShakeView)
  {
    this.shakeView = paramCShakeView;
  }

  public final void run() {
    try {
      new AlertDialog.Builder(CShakeView.getHostActivity(this.shakeView)).setIcon(2130837662).setTitle(2131165224).setMessage(2131165404).setNegativeButton(2131165225, new ShakeErrorCancelListener(this)).show();
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
    }
  }

  private CShakeView shakeView;
}
