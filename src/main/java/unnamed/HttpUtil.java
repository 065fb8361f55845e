package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.widget.BaseAdapter;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;

/**
 * HTTP GET to the server: the answer as text, or an image; and the multipart upload of pictures.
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
    InputStream in = new URL(quote(url)).openStream();
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    byte[] buffer = new byte[4096];
    for (int i = in.read(buffer); i >= 0; i = in.read(buffer))
      out.write(buffer, 0, i);
    in.close();
    String body = out.toString("UTF-8");
    if (useCache)
      cache.put(url, new Object[] { System.currentTimeMillis(), body });
    return body;
  }

  /**
   * The url with what a URL can't hold (spaces and other controls, quotes, non-ASCII ...) as
   * %XX of its UTF-8 bytes; the rest, '%', '&', '=' and '?' with it, stays as given.
   */
  private static String quote(String url) throws Exception
  {
    StringBuilder quoted = new StringBuilder();
    for (byte b : url.getBytes("UTF-8"))
      if (((b & 0xff) <= ' ') || ((b & 0xff) >= 127) || ("\"<>\\^`{|}".indexOf(b) >= 0))
        quoted.append(String.format("%%%02X", b & 0xff));
      else
        quoted.append((char)b);
    return quoted.toString();
  }

  /** The image at url; null when it can't be decoded. */
  public static Bitmap loadBitmap(Context context, String url) throws Exception
  {
    InputStream in = new URL(quote(url)).openStream();
    Bitmap bitmap = BitmapFactory.decodeStream(in);
    in.close();
    return bitmap;
  }

  /**
   * POSTs files as multipart/form-data to url + "?" + params and returns the answer body. While the
   * body goes out, entry's progress runs up to 99 (its uploader sets 100 when done) and adapter is
   * redrawn through handler.
   */
  public static String uploadFiles(Context context, String url, String params, UploadFile[] files, Handler handler, BaseAdapter adapter, PicEntry entry) throws Exception
  {
    String boundary = "----upload" + System.currentTimeMillis();
    ByteArrayOutputStream body = new ByteArrayOutputStream();
    for (UploadFile file : files)
    {
      body.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + file.name + "\"; filename=\"" + file.fileName + "\"\r\nContent-Type: " + file.contentType + "\r\n\r\n").getBytes("UTF-8"));
      body.write(file.data);
      body.write("\r\n".getBytes("UTF-8"));
    }
    body.write(("--" + boundary + "--\r\n").getBytes("UTF-8"));
    byte[] bytes = body.toByteArray();
    HttpURLConnection connection = (HttpURLConnection)new URL(quote(url + "?" + params)).openConnection();
    connection.setDoOutput(true);
    connection.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
    connection.setFixedLengthStreamingMode(bytes.length);
    OutputStream out = connection.getOutputStream();
    for (int i = 0; i < bytes.length; i += 4096)
    {
      out.write(bytes, i, Math.min(4096, bytes.length - i));
      entry.progress = (int)(Math.min(i + 4096L, bytes.length) * 99 / bytes.length);
      handler.post(new UploadProgressRunnable(adapter));
    }
    out.close();
    InputStream in = connection.getInputStream();
    ByteArrayOutputStream answer = new ByteArrayOutputStream();
    byte[] buffer = new byte[4096];
    for (int i = in.read(buffer); i >= 0; i = in.read(buffer))
      answer.write(buffer, 0, i);
    in.close();
    return answer.toString("UTF-8");
  }
}
