/*
 * SubmitRunnable posts this to the view's handler when its submit throws, and run shows that
 * exception's message through showMessage on the UI thread.
 */
package unnamed;

import cn.zhui.client2736040.view.WeShopEvaluationView;

final class ExceptionRunnable implements Runnable {
    private Exception exception;
    private SubmitRunnable outer;

    ExceptionRunnable(SubmitRunnable outer, Exception e) {
        this.outer = outer;
        this.exception = e;
    }

    @Override
    public final void run() {
        WeShopEvaluationView.showMessage(this.outer.outer.view, WeShopEvaluationView.getActivity(this.outer.outer.view), this.exception.getMessage());
    }
}
