package unnamed;

import android.content.Context;
import android.text.TextUtils;

import cn.zhui.client2736040.R;

import java.net.URLEncoder;

/**
 * Server address and the parameters every request carries.
 */
public final class AppConfig
{
  public static final String pageExtension = "aspx";
  /** Identifies the user to the server; set by registration and login. */
  public static String loginString = "";
  /** The last location fix as "latitude,longitude". */
  public static String location = "";

  /** An empty host means the server_url setting. */
  public static String getServerUrl(Context context, String host)
  {
    return TextUtils.isEmpty(host) ? context.getString(R.string.server_url) : host;
  }

  /** The query suffix of every request; starts with "&". */
  public static String getCommonParams(Context context)
  {
    return "&LoginStr=" + URLEncoder.encode(loginString) + "&Location=" + location + "&Version=" + context.getString(R.string.app_version);
  }
}
