package server;

import org.json.JSONObject;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.TreeMap;

/**
 * The query of one request. Names are matched without regard to case, as the app's server did
 * (the app sends "LoginStr", "ZID", "itemId", "IsDefault" ...); a name sent twice keeps its last value.
 */
public final class Request
{
  public final Map<String, String> params = new TreeMap<String, String>(String.CASE_INSENSITIVE_ORDER);
  /** The body of a POST (the upload), else empty. */
  public byte[] body;

  Request(String rawQuery)
  {
    if (rawQuery == null)
      return;
    for (String pair : rawQuery.split("&"))
    {
      if (pair.isEmpty())
        continue;
      int i = pair.indexOf('=');
      String name = i < 0 ? pair : pair.substring(0, i);
      String value = i < 0 ? "" : pair.substring(i + 1);
      params.put(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
    }
  }

  /** The value sent under name, "" when none. */
  public String param(String name)
  {
    String value = params.get(name);
    return value == null ? "" : value;
  }

  /** The value sent under name as a number, fallback when absent or not a number. */
  public int intParam(String name, int fallback)
  {
    try
    {
      return Integer.parseInt(param(name).trim());
    }
    catch (NumberFormatException e)
    {
      return fallback;
    }
  }

  /** The user whose login string came as "LoginStr", null when none matches. */
  public JSONObject user()
  {
    return PassportApi.sessions.get(param("LoginStr"));
  }
}
