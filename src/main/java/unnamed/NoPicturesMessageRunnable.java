/*
 * PicPickClickListener posts this to the view's handler when the view has no cover infos, and run
 * shows the evaluation_no_item string through showMessage instead of opening the picker.
 */
package unnamed;

import cn.zhui.client2736040.R;
import cn.zhui.client2736040.view.WeShopEvaluationView;

final class NoPicturesMessageRunnable implements Runnable {
    private PicPickClickListener pickListener;

    NoPicturesMessageRunnable(PicPickClickListener pickListener) {
        this.pickListener = pickListener;
    }

    @Override
    public final void run() {
        WeShopEvaluationView.showMessage(this.pickListener.evaluationView, WeShopEvaluationView.getActivity(this.pickListener.evaluationView), WeShopEvaluationView.getActivity(this.pickListener.evaluationView).getString(R.string.evaluation_no_item));
    }
}
