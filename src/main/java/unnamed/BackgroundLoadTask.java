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

  BackgroundLoadTask(Context paramContext, View paramView, String paramString)
  {
    this.context = paramContext;
    this.view = paramView;
    this.url = paramString;
  }

  @Override
  protected final Object doInBackground(Object[] paramArrayOfObject)
  {
    try
    {
      return HttpUtil.loadBitmap(this.context, this.url);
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
      this.view.setBackgroundDrawable(new BitmapDrawable(this.context.getResources(), (Bitmap)paramObject));
  }
}
