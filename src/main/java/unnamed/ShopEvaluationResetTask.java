package unnamed;

import cn.zhui.client2736040.view.WeShopEvaluationView;

/**
 * Resets the entry at the task's position to zero progress and upload state 1, then redraws the
 * whole list.
 */
final class ShopEvaluationResetTask implements Runnable {
	private PicUploadTask outer;

	ShopEvaluationResetTask(PicUploadTask outer) {
		this.outer = outer;
	}

	@Override
	public final void run() {
		WeShopEvaluationView.getEvaluationAdapter(outer.view).getEntry(outer.position).uploadProgress = 0;
		WeShopEvaluationView.getEvaluationAdapter(outer.view).getEntry(outer.position).uploadState = 1;
		WeShopEvaluationView.getEvaluationAdapter(outer.view).notifyDataSetChanged();
	}
}
