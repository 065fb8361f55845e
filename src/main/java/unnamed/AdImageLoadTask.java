/*
 * Loads the ad image on a background thread and shows it in the popup's ImageView. The bitmap
 * comes from a cache file in the app's private storage named from the URL; otherwise it is
 * downloaded, scaled to 60% of the display width and written to that file. onPostExecute runs on
 * the UI thread, sets the image and marks the icon as loaded, and counts down layoutLatch whether
 * or not a bitmap arrived, so AdPopupTask's waiting thread continues even when loading failed.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.widget.ImageView;

import cn.zhui.client2736040.PhoneGap;

import java.io.FileOutputStream;
import java.util.ArrayList;

public final class AdImageLoadTask extends AsyncTask {
	private Context context;
	private ImageView imageView;
	/**
	 * Action items taken from adConfig.extra; the click listener launches element 0.
	 */
	ArrayList actionItems;
	final PhoneGap gap;

	public AdImageLoadTask(final PhoneGap gap, Context con,
			ImageView v, ArrayList itemList) {
		this.gap = gap;
		context = con;
		imageView = v;
		actionItems = itemList;
	}

	protected final Object doInBackground(Object[] params) {
		return loadIcon((String[]) params);
	}

	protected final void onPostExecute(Object bmi) {
		Bitmap bm = (Bitmap) bmi;
		if (bm != null) {
			imageView.setImageBitmap(bm);
			// Mode 0 makes the image clickable; mode 1 shows it with no click action.
			if (this.gap.adConfig.mode == 0) {
				imageView.setOnClickListener(new AdImageClickListener(this));
			}
			PhoneGap.setIconLoaded(this.gap, true);
		}
		PhoneGap.layoutLatch().countDown();
	}

	/**
	 * load the bitmap.
	 */
	private Bitmap loadIcon(String... urlSet) {
		Bitmap bm = null;
		try {
			// Only the first URL passed to execute is used.
			String url = urlSet[0];
			// The file name depends only on DensityUtil.toCacheKey(url), so the same URL reuses
			// the same cached file on later runs.
			String fileName = "ZHUI_ICONCACHE_" + DensityUtil.toCacheKey(url) + ".png";
			if (this.gap.getFileStreamPath(fileName).exists()) {
				bm = BitmapFactory.decodeFile(this.gap.getFileStreamPath(
						fileName).getAbsolutePath());
			} else {
				Bitmap bmTmp = HttpUtil.loadBitmap(context, url);
				int imgHeight = bmTmp.getHeight();
				int imgWidth = bmTmp.getWidth();

				int rWidth = this.gap.getWindowManager().getDefaultDisplay()
						.getWidth()
						* 60 / 100;
				// Height keeps the aspect ratio: a 480-pixel-wide display gives rWidth 288, and a
				// 400x200 image becomes 288x144.
				int rHeight = rWidth * imgHeight / imgWidth;

				bm = Bitmap.createScaledBitmap(bmTmp, rWidth, rHeight, true);
				bmTmp.recycle();

				FileOutputStream fOut = this.gap.openFileOutput(fileName,
						Context.MODE_PRIVATE);
				bm.compress(Bitmap.CompressFormat.PNG, 90, fOut);
				fOut.close();
			}
		} catch (Exception e) {
			// Any failure, such as a failed download or file write, is printed; the result is
			// null, or the scaled bitmap if it was made before the failure.
			e.printStackTrace();
		}
		return bm;
	}
}
