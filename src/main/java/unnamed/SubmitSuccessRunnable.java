/*
 * After a successful submit, confirms with a toast, sets result code 60235 for the activity that
 * started this one, and closes the activity.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client2736040.view.WeShopEvaluationView;
import cn.zhui.client2736040.R;

final class SubmitSuccessRunnable implements Runnable {
    private SubmitRunnable outer;

    SubmitSuccessRunnable(SubmitRunnable outer) {
        this.outer = outer;
    }

    @Override
    public final void run() {
        Toast.makeText(WeShopEvaluationView.getActivity(this.outer.outer.view), R.string.submit_success, Toast.LENGTH_SHORT).show();
        WeShopEvaluationView.getActivity(this.outer.outer.view).setResult(60235);
        WeShopEvaluationView.getActivity(this.outer.outer.view).finish();
    }
}
