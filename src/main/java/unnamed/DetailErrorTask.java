/*
 * Runs on the UI thread after a detail load throws and shows an alert with the exception's
 * message, offering a retry that restarts loading and a close that finishes the host activity.
 */
package unnamed;

import android.app.AlertDialog;

import cn.zhui.client2736040.R;
import cn.zhui.client2736040.view.CommodityDetailPageView;

final class DetailErrorTask
  implements Runnable
{
  DetailErrorTask(DetailLoadTask detailLoadTask, Exception error)
  {
    this.detailLoadTask = detailLoadTask;
    this.error = error;
  }

  public final void run() {
    try {
      new AlertDialog.Builder(CommodityDetailPageView.getHostActivity(this.detailLoadTask.detailView)).setIcon(R.drawable.icon).setTitle(R.string.common_alert).setMessage(this.error.getMessage()).setPositiveButton(R.string.common_retry, new DetailRetryListener(this)).setNegativeButton(R.string.common_close, new DetailErrorExitListener(this)).show();
    }
    catch (Exception e)
    {
      // Errors while building or showing the dialog are printed and swallowed, so the UI thread
      // keeps running.
      e.printStackTrace();
    }
  }

  final DetailLoadTask detailLoadTask;
  private Exception error;
}
