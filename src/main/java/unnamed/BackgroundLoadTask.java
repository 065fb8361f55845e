/*
 * Fetches a bitmap from url on a background thread through HttpUtil.loadBitmap. Back on the UI
 * thread it wraps the bitmap in a BitmapDrawable and sets it as the view's background; a failed
 * load leaves the background as it was.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.view.View;

/**
 * Loads the home page's background image and sets it on the content layout.
 */
final class BackgroundLoadTask extends AsyncTask
{
  private Context context;
  private View view;
  private String url;

  BackgroundLoadTask(Context context, View view, String url)
  {
    this.context = context;
    this.view = view;
    this.url = url;
  }

  @Override
  protected final Object doInBackground(Object[] params)
  {
    try
    {
      return HttpUtil.loadBitmap(this.context, this.url);
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    // Reached only when loading threw; the null tells onPostExecute to skip.
    return null;
  }

  @Override
  protected final void onPostExecute(Object result)
  {
    if (result != null)
      this.view.setBackgroundDrawable(new BitmapDrawable(this.context.getResources(), (Bitmap)result));
  }
}
