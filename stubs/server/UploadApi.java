package server;

import org.json.JSONArray;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * The picture upload of the evaluation (stand-in server, see LocalServer): a multipart POST whose
 * file part is kept in pictures under a new id, answered as {pics: [{id}]}; /api/Pic serves it.
 */
public final class UploadApi
{
  /** The uploaded pictures by id. */
  public static final Map<Integer, byte[]> pictures = new HashMap<Integer, byte[]>();

  static void register()
  {
    LocalServer.add("/api/PicUpload", UploadApi::upload);
    LocalServer.add("/api/Pic", UploadApi::picture);
  }

  /** LoginStr, the body: one file part (multipart/form-data). */
  static Object upload(Request request) throws Exception
  {
    if (request.param("LoginStr").isEmpty())
      return LocalServer.status(false, "Please log in first");
    // ISO-8859-1 keeps every byte as one char, so the part's offsets are the body's
    String body = new String(request.body, StandardCharsets.ISO_8859_1);
    int start = body.indexOf("\r\n\r\n") + 4;
    int end = body.indexOf("\r\n--", start);
    if (start < 4 || end <= start)
      return LocalServer.status(false, "No picture in the upload");
    int id = 500 + pictures.size();
    pictures.put(id, body.substring(start, end).getBytes(StandardCharsets.ISO_8859_1));
    return LocalServer.status(true, "").put("pics", new JSONArray().put(new JSONObject().put("id", id)));
  }

  /** PicID: the uploaded picture. */
  static Object picture(Request request) throws Exception
  {
    byte[] picture = pictures.get(request.intParam("PicID", 0));
    return picture != null ? picture : LocalServer.status(false, "No such picture");
  }
}
