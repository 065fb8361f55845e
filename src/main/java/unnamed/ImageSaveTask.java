/*
 * Fetches the source image of sourceId in the background and writes it as sourceId plus ".png"
 * into the app's external pictures directory. doInBackground returns the File, or null on any
 * exception, and onPostExecute turns that value into a long toast on the UI thread.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Environment;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;

import cn.zhui.client2736040.ImageViewerActivity;
import cn.zhui.client2736040.R;

/**
 * Saves the viewer's image as a PNG in the app's pictures folder and says where, or that it failed.
 */
final class ImageSaveTask extends AsyncTask
{
  private ImageViewerActivity activity;
  private String sourceId;

  ImageSaveTask(ImageViewerActivity activity, String sourceId)
  {
    this.activity = activity;
    this.sourceId = sourceId;
  }

  @Override
  protected final Object doInBackground(Object[] params)
  {
    try
    {
      Bitmap bitmap = HttpUtil.loadBitmap(activity, ActionApi.getSourceImageUrl(activity, "Image", sourceId));
      File file = new File(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES), sourceId + ".png");
      FileOutputStream out = new FileOutputStream(file);
      // PNG is lossless, so the quality argument of 100 is ignored by the encoder.
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
      out.close();
      return file;
    }
    catch (Exception e)
    {
      e.printStackTrace();
      // A null here makes onPostExecute show the fail string instead of a path.
      return null;
    }
  }

  @Override
  protected final void onPostExecute(Object file)
  {
    // File.toString gives the path, so for sourceId 42 the toast reads the image_saved text, then
    // ": " and a path ending in 42.png.
    Toast.makeText(activity, file == null ? activity.getString(R.string.fail) : activity.getString(R.string.image_saved) + ": " + file, Toast.LENGTH_LONG).show();
  }
}
