/*
 * Uploads one picture from the evaluation grid. The constructor runs on the thread that creates
 * the task; it locks the entry against deletion and sets its progress to 0. upload then runs in
 * the background: it reads and compresses the image file and sends it to the PicUpload endpoint.
 * onPostExecute, back on the UI thread, records the returned group and marks the entry finished.
 * The task and the view share the adapter's entries and the view's uploaded-pics list.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Handler;

import cn.zhui.client2736040.BaseActivity;
import cn.zhui.client2736040.view.WeShopEvaluationView;

public final class PicUploadTask extends AsyncTask {
    /**
     * This stays null unless uploadFiles returns and the PicGroup is built, so a failed upload
     * yields null.
     */
    private PicGroup result;
    /**
     * The index into the grid adapter's list is fixed when the task is made.
     */
    int position;

    final WeShopEvaluationView view;

    @Override
    protected final Object doInBackground(Object[] params) {
        return this.upload();
    }

    @Override
    protected final void onPostExecute(Object uploaded) {
        PicGroup picGroup = (PicGroup) uploaded;
        // A failed upload (null) was reset by ShopEvaluationResetTask and stays out.
        if (picGroup == null) {
            return;
        }
        // Adds the returned group and marks the entry done, so SubmitClickListener includes it and
        // EvaluationPicResultHandler skips it.
        WeShopEvaluationView.getUploadedPics(this.view).add(picGroup);
        WeShopEvaluationView.getPicAdapter(this.view).getEntry(this.position).progress = 100;
        WeShopEvaluationView.getPicAdapter(this.view).notifyDataSetChanged();
    }

    public PicUploadTask(WeShopEvaluationView weShopEvaluationView, int pos) {
        this.view = weShopEvaluationView;
        this.position = pos;
        WeShopEvaluationView.getPicAdapter(this.view).getEntry(this.position).deletable = 0;
        WeShopEvaluationView.getPicAdapter(this.view).getEntry(this.position).progress = 0;
        WeShopEvaluationView.getPicAdapter(this.view).notifyDataSetChanged();
    }

    private PicGroup upload() {
        byte[] imageBytes = null;
        try {
            BaseActivity activity = WeShopEvaluationView.getActivity(this.view);
            Bitmap bitmap;
            // Only type 1 entries read a file; for other types imageBytes is still null when the
            // UploadFile is built.
            if (WeShopEvaluationView.getPicAdapter(this.view).getEntry(this.position).type == 1) {
                bitmap = BitmapFactory.decodeFile(WeShopEvaluationView.getImagePath(this.view, WeShopEvaluationView.getPicAdapter(this.view).getEntry(this.position).imageId));
                imageBytes = DensityUtil.compressBitmap(bitmap, false);
            }
            UploadFile[] files = new UploadFile[]{new UploadFile("Camera.jpg", imageBytes, "" + WeShopEvaluationView.getPicAdapter(this.view).getEntry(this.position).imageId, "image/jpeg")};
            Handler handler = WeShopEvaluationView.getHandler(this.view);
            PicGridAdapter adapter = WeShopEvaluationView.getPicAdapter(this.view);
            PicEntry entry = WeShopEvaluationView.getPicAdapter(this.view).getEntry(this.position);
            String url = AppConfig.getServerUrl(activity, "") + "/api/PicUpload." + AppConfig.pageExtension;
            // Every upload sends itemId 0 and picType 2, followed by the app's common parameters.
            String params = "itemId=0&picType=2" + AppConfig.getCommonParams(activity);
            this.result = new PicGroup(HttpUtil.uploadFiles(activity, url, params, files, handler, adapter, entry));

        } catch (Exception e) {
            e.printStackTrace();
            // The catch runs on the background thread, so the reset is posted through the view's
            // handler to run on the UI thread.
            WeShopEvaluationView.getHandler(this.view).post(new ShopEvaluationResetTask(this));
        }
        return this.result;
    }
}
