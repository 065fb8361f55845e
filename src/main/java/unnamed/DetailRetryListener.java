/*
 * Retry button of the detail error dialog: it shows the view's progress dialog again and runs the
 * view's load task on a new thread.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2736040.view.CommodityDetailPageView;

final class DetailRetryListener
  implements DialogInterface.OnClickListener
{
  DetailRetryListener(DetailErrorTask errorDialogTask)
  {
    this.errorDialogTask = errorDialogTask;
  }

  public final void onClick(DialogInterface dialog, int which) {
	  CommodityDetailPageView.getProgressDialog(this.errorDialogTask.detailLoadTask.detailView).show();
	  new Thread(CommodityDetailPageView.getLoadTask(this.errorDialogTask.detailLoadTask.detailView)).start();
  }

  private DetailErrorTask errorDialogTask;
}
