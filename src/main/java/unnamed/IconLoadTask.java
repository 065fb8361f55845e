/*
 * Loads the HTML-mode icon off the UI thread from a private file cache or the network, scales it,
 * and shows it on the image view. onPostExecute always counts down the activity's icon latch,
 * loaded or not. On success it also marks the icon loaded and, in icon mode 0, makes the icon
 * clickable.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.widget.ImageView;

import cn.zhui.client2736040.HtmlModeActivity;

import java.io.FileOutputStream;
import java.util.ArrayList;

public final class IconLoadTask extends AsyncTask {
	final HtmlModeActivity activity;
	private Context context;
	private ImageView imageView;
	ArrayList items;
	protected final Object doInBackground(Object[] objArr) {
		return loadBitmap((String[]) objArr);
	}
	protected final void onPostExecute(final Object obj) {
		Bitmap bitmap = (Bitmap) obj;
		if (bitmap != null) {
			imageView.setImageBitmap(bitmap);
			if( activity.settings.iconMode == 0 ){
				imageView.setOnClickListener( new IconClickListener(this) );
			}
			HtmlModeActivity.setIconLoaded(activity, true);
		}

		HtmlModeActivity.getIconLatch().countDown();
	}
	public IconLoadTask(HtmlModeActivity activity, Context context, ImageView imageView, ArrayList items) {
		this.activity = activity;
		this.context = context;
		this.imageView = imageView;
		this.items = items;
	}
	private Bitmap loadBitmap(String... objArr) {
		Bitmap bitmap = null;
		try {
			String url = objArr[0];
			String filename = "ZHUI_ICONCACHE_" + DensityUtil.toCacheKey(url) + ".png";

			// A cached file is decoded as it is; only a fresh download is scaled and written to
			// the cache.
			if (activity.getFileStreamPath(filename).exists()) {
				bitmap = BitmapFactory.decodeFile(activity.getFileStreamPath(filename).getAbsolutePath());
			} else {
				Bitmap temp = HttpUtil.loadBitmap(context, url);
				
				// Scale to 60% of the screen width, keeping the aspect ratio
				int iconHeight = temp.getHeight();
				int iconWidth = temp.getWidth();
				int iconWidthResized = activity.getWindowManager().getDefaultDisplay().getWidth() * 60 / 100;
				// Integer arithmetic: on a 720-pixel-wide screen the width becomes 432, and a
				// 200x100 icon becomes 432x216.
				int iconHeightResized = iconWidthResized * iconHeight / iconWidth;
				bitmap = Bitmap.createScaledBitmap(temp, iconWidthResized, iconHeightResized, true);
				temp.recycle();
				
				FileOutputStream fos = activity.openFileOutput(filename, Context.MODE_PRIVATE);
				bitmap.compress(Bitmap.CompressFormat.PNG, 90, fos);
				fos.close();
			}
		} catch (Exception e) {
			// An exception before the scaled bitmap is assigned leaves it null, so onPostExecute
			// sets no image but still counts down the latch.
			e.printStackTrace();
		}
		return bitmap;
	}
}
