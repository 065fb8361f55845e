package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import cn.zhui.client2736040.MyApplication;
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

  /** Logs out on this device: drops the login string, the stored login and the user id. */
  public static void clearLogin(Context context)
  {
    loginString = "";
    SharedPreferences.Editor editor = context.getSharedPreferences("login", Context.MODE_PRIVATE).edit();
    editor.putString("loginstr", "");
    editor.putString("username", "");
    editor.putString("password", "");
    editor.commit();
    MyApplication.primaryUserId = null;
  }
}
