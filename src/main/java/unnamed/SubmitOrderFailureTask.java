/*
 * Shows the status message of a rejected submit result. It reaches the cart view through the
 * submit task, its starter and the click listener. SubmitOrderTask posts it to the cart view's
 * handler when the status is unsuccessful.
 */
package unnamed;

import cn.zhui.client2736040.view.WeShopOrderCartView;

final class SubmitOrderFailureTask
  implements Runnable
{
  SubmitOrderFailureTask(SubmitOrderTask submitTask, SubmitOrderResult submitResult)
  {
    this.submitTask = submitTask;
    this.result = submitResult;
  }

  public final void run()
  {
    WeShopOrderCartView.showMessage(this.submitTask.starter.listener.cartView, WeShopOrderCartView.getActivity(this.submitTask.starter.listener.cartView), this.result.status.message);
  }

  private SubmitOrderTask submitTask;
  private SubmitOrderResult result;
}
