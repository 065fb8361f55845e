package unnamed;

import cn.zhui.client2736040.view.WeShopEvaluationView;

/**
 * Resets the entry of a failed upload: zero progress and deletable again, then redraws the whole
 * list.
 */
final class ShopEvaluationResetTask implements Runnable {
	private PicUploadTask outer;

	ShopEvaluationResetTask(PicUploadTask outer) {
		this.outer = outer;
	}

	@Override
	public final void run() {
		WeShopEvaluationView.getPicAdapter(outer.view).getEntry(outer.position).progress = 0;
		WeShopEvaluationView.getPicAdapter(outer.view).getEntry(outer.position).deletable = 1;
		WeShopEvaluationView.getPicAdapter(outer.view).notifyDataSetChanged();
	}
}
