/*
 * Handles the close button of the detail load error dialog by finishing the activity that hosts
 * the detail view, reached through the error task's load task.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2736040.view.CommodityDetailPageView;

final class DetailErrorExitListener
  implements DialogInterface.OnClickListener
{
  DetailErrorExitListener(DetailErrorTask errorDialogTask)
  {
    this.errorDialogTask = errorDialogTask;
  }

  public final void onClick(DialogInterface dialog, int which) {
	  CommodityDetailPageView.getHostActivity(errorDialogTask.detailLoadTask.detailView).finish();
  }

  private DetailErrorTask errorDialogTask;
}
