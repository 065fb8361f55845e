/*
 * Runs on the UI thread to show an alert with the shake_nothing message and only a close button,
 * handled by ShakeErrorCancelListener. Any error while building the dialog is printed.
 */
package unnamed;

import android.app.AlertDialog;

import cn.zhui.client2736040.R;
import cn.zhui.client2736040.view.CShakeView;

public final class ShakeErrorDialogTask
  implements Runnable
{

  public ShakeErrorDialogTask(CShakeView shakeView)
  {
    this.shakeView = shakeView;
  }

  public final void run() {
    try {
      new AlertDialog.Builder(CShakeView.getHostActivity(this.shakeView)).setIcon(R.drawable.icon).setTitle(R.string.common_alert).setMessage(R.string.shake_nothing).setNegativeButton(R.string.common_close, new ShakeErrorCancelListener(this)).show();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }

  private CShakeView shakeView;
}
