package unnamed;

import android.app.AlertDialog;

import cn.zhui.client2736040.view.CommodityDetailPageView;

/**
 * Error dialog shown after a load exception, with its message and retry and exit buttons. If it
 * cannot be shown, the exception is only logged.
 */
final class DetailErrorTask
  implements Runnable
{
  DetailErrorTask(DetailLoadTask paramDetailLoadTask, Exception paramException)
  {
    this.outer = paramDetailLoadTask;
    this.error = paramException;
  }

  public final void run() {
    try {
      new AlertDialog.Builder(CommodityDetailPageView.getHostActivity(this.outer.detailView)).setIcon(2130837662).setTitle(2131165224).setMessage(this.error.getMessage()).setPositiveButton(2131165223, new DetailRetryListener(this)).setNegativeButton(2131165225, new DetailErrorExitListener(this)).show();
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
    }
  }

  final DetailLoadTask outer;
  private Exception error;
}
