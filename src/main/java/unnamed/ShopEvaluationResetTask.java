package unnamed;

import cn.zhui.client2736040.view.WeShopEvaluationView;

/**
 * Resets the entry of a failed upload: zero progress and deletable again, then redraws the whole
 * list.
 */
final class ShopEvaluationResetTask implements Runnable {
	private PicUploadTask picUploadTask;

	ShopEvaluationResetTask(PicUploadTask picUploadTask) {
		this.picUploadTask = picUploadTask;
	}

	@Override
	public final void run() {
		WeShopEvaluationView.getPicAdapter(picUploadTask.view).getEntry(picUploadTask.position).progress = 0;
		WeShopEvaluationView.getPicAdapter(picUploadTask.view).getEntry(picUploadTask.position).deletable = 1;
		WeShopEvaluationView.getPicAdapter(picUploadTask.view).notifyDataSetChanged();
	}
}
