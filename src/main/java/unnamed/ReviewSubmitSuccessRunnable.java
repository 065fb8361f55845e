/*
 * Runs once a comment submit has succeeded. It reaches the hosting activity through the
 * SubmitRunnable's outer view each time it needs it.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client2736040.R;
import cn.zhui.client2736040.view.WeShopEvaluationView;

final class ReviewSubmitSuccessRunnable implements Runnable {
    private SubmitRunnable submitRunnable;

    ReviewSubmitSuccessRunnable(SubmitRunnable submitRunnable) {
        this.submitRunnable = submitRunnable;
    }

    @Override
    public final void run() {
        // The comment submit succeeded: a short toast, result 222 for the caller, then the
        // activity closes.
        Toast.makeText(WeShopEvaluationView.getActivity(this.submitRunnable.outer.view), R.string.submit_success, Toast.LENGTH_SHORT).show();
        // setResult must come before finish, or the code 222 would not reach the activity that
        // started this one.
        WeShopEvaluationView.getActivity(this.submitRunnable.outer.view).setResult(222);
        WeShopEvaluationView.getActivity(this.submitRunnable.outer.view).finish();
    }
}
