package unnamed;

import cn.zhui.client2736040.view.WeShopEvaluationView;

final class ReviewSubmitFailRunnable implements Runnable {
    private CommentSubmitResult result;
    private SubmitRunnable outer;

    ReviewSubmitFailRunnable(SubmitRunnable outer, CommentSubmitResult result) {
        this.outer = outer;
        this.result = result;
    }

    @Override
    public final void run() {
        // Shows the status message of a failed comment submit; the activity is not finished.
        WeShopEvaluationView.showMessage(this.outer.outer.view, WeShopEvaluationView.getActivity(this.outer.outer.view), this.result.status.message);
    }
}
