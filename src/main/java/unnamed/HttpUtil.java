package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.HashMap;

/**
 * HTTP GET to the server: the answer as text, or an image.
 */
public final class HttpUtil
{
  private static HashMap cache = new HashMap();

  /**
   * Returns the answer body. With useCache an answer is reused for cacheTime seconds. The passport
   * calls (register, login, bind) pass passport true; they are sent like any other.
   */
  public static String request(Context context, String url, int cacheTime, boolean useCache, boolean passport) throws Exception
  {
    Object[] cached = (Object[])cache.get(url);
    if (useCache && (cached != null) && (System.currentTimeMillis() - (Long)cached[0] < cacheTime * 1000L))
      return (String)cached[1];
    InputStream localInputStream = new URL(url).openStream();
    ByteArrayOutputStream localByteArrayOutputStream = new ByteArrayOutputStream();
    byte[] buffer = new byte[4096];
    for (int i = localInputStream.read(buffer); i >= 0; i = localInputStream.read(buffer))
      localByteArrayOutputStream.write(buffer, 0, i);
    localInputStream.close();
    String body = localByteArrayOutputStream.toString("UTF-8");
    if (useCache)
      cache.put(url, new Object[] { System.currentTimeMillis(), body });
    return body;
  }

  /** The image at url; null when it can't be decoded. */
  public static Bitmap loadBitmap(Context context, String url) throws Exception
  {
    InputStream localInputStream = new URL(url).openStream();
    Bitmap localBitmap = BitmapFactory.decodeStream(localInputStream);
    localInputStream.close();
    return localBitmap;
  }
}
