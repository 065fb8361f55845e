/*
 * Posted to the view's handler when the order-finish request returns an unsuccessful StatusInfo;
 * run shows that status message and leaves the screen open.
 */
package unnamed;

import cn.zhui.client2736040.view.WeShopEvaluationView;

final class SubmitFailRunnable implements Runnable {
    private ActionResult status;

    private SubmitRunnable outer;

    SubmitFailRunnable(SubmitRunnable outer, ActionResult status) {
        this.outer = outer;
        this.status = status;
    }

    @Override
    public final void run() {
        WeShopEvaluationView.showMessage(this.outer.outer.view, WeShopEvaluationView.getActivity(this.outer.outer.view), this.status.message);
    }
}
