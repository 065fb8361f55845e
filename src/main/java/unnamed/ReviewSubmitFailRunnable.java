/*
 * Posted to the view's handler when a comment submission comes back unsuccessful. run shows the
 * status message from that result, and the screen stays open.
 */
package unnamed;

import cn.zhui.client2736040.view.WeShopEvaluationView;

final class ReviewSubmitFailRunnable implements Runnable {
    private CommentSubmitResult result;
    private SubmitRunnable submitRunnable;

    ReviewSubmitFailRunnable(SubmitRunnable submitRunnable, CommentSubmitResult result) {
        this.submitRunnable = submitRunnable;
        this.result = result;
    }

    @Override
    public final void run() {
        WeShopEvaluationView.showMessage(this.submitRunnable.outer.view, WeShopEvaluationView.getActivity(this.submitRunnable.outer.view), this.result.status.message);
    }
}
