package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

/**
 * Screen-density and resource helpers.
 */
public final class DensityUtil
{
  public static int dipToPx(Context context, float dip)
  {
    return (int)(dip * context.getResources().getDisplayMetrics().density + 0.5F);
  }

  /** A file-name-safe key for a URL, the same for the same URL. */
  public static String toCacheKey(String url)
  {
    return Integer.toHexString(url.hashCode());
  }

  /** The id of the drawable called name; 0 when there is none. */
  public static int getDrawableIdByName(Context context, String name)
  {
    return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
  }

  /** The bitmap as JPEG bytes (quality 80); recycle frees the bitmap afterwards. */
  public static byte[] compressBitmap(Bitmap bitmap, boolean recycle)
  {
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
    if (recycle)
      bitmap.recycle();
    return out.toByteArray();
  }
}
