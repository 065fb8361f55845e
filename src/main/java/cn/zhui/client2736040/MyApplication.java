package cn.zhui.client2736040;

import android.app.Application;
import android.webkit.CookieSyncManager;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class MyApplication extends Application
{
  public static MyApplication instance;
  public static IWXAPI wxApi;
  public static boolean loggedIn;
  public static String primaryUserId;
  // cleared when the map key is refused
  public boolean ready = true;

  @Override
  public void onCreate()
  {
    super.onCreate();
    instance = this;
    // the web view clients sync their cookies through it
    CookieSyncManager.createInstance(this);
    wxApi = WXAPIFactory.createWXAPI(this, getString(R.string.wx_app_id), true);
    wxApi.registerApp(getString(R.string.wx_app_id));
  }

  public void release()
  {
    wxApi.unregisterApp();
  }
}
