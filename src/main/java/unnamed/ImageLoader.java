package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.provider.MediaStore;
import android.widget.ImageView;

/**
 * Loads images into image views in the background; held by BaseActivity.imageLoader.
 */
public final class ImageLoader
{
  /**
   * Shows defaultImage (if any) until the image at url has loaded, scaled to width x height when
   * both are set. Callers pass done null and source 0 (a web URL) or 5 (url is the media id of a
   * picture of the device, shown as its thumbnail).
   */
  public final void loadImage(Context context, String url, ImageView view, Bitmap defaultImage, int width, int height, Runnable done, int source)
  {
    if (defaultImage != null)
      view.setImageBitmap(defaultImage);
    new LoadTask(context, url, view, width, height, source).execute();
  }

  private static final class LoadTask extends AsyncTask
  {
    private Context context;
    private String url;
    private ImageView view;
    private int width;
    private int height;
    private int source;

    LoadTask(Context context, String url, ImageView view, int width, int height, int source)
    {
      this.source = source;
      this.context = context;
      this.url = url;
      this.view = view;
      this.width = width;
      this.height = height;
    }

    @Override
    protected final Object doInBackground(Object[] paramArrayOfObject)
    {
      try
      {
        Bitmap localBitmap = this.source == 5 ? MediaStore.Images.Thumbnails.getThumbnail(this.context.getContentResolver(), Long.parseLong(this.url), MediaStore.Images.Thumbnails.MINI_KIND, null) : HttpUtil.loadBitmap(this.context, this.url);
        if ((localBitmap != null) && (this.width > 0) && (this.height > 0))
          localBitmap = Bitmap.createScaledBitmap(localBitmap, this.width, this.height, true);
        return localBitmap;
      }
      catch (Exception localException)
      {
        localException.printStackTrace();
      }
      return null;
    }

    @Override
    protected final void onPostExecute(Object paramObject)
    {
      if (paramObject != null)
        this.view.setImageBitmap((Bitmap)paramObject);
    }
  }
}
