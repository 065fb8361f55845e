package cn.zhui.client2736040;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import java.util.concurrent.CountDownLatch;

import cn.zhui.client2736040.component.ModulePageLayout;
import unnamed.AppConfig;
import unnamed.AutoRegisterTask;
import unnamed.DownloadStartListener;
import unnamed.OverlayFadeOutRunnable;
import unnamed.HideOnTouchListener;
import unnamed.HomePageResult;
import unnamed.LoadContentRunnable;
import unnamed.MainLocationListener;
import unnamed.MainWebViewClient;
import unnamed.PrefsStore;
import unnamed.StartupRunnable;

/**
 * The launcher: shows its splash overlay, settles the login (stored, or registered by
 * AutoRegisterTask), then loads the home content when a location fix comes, the location
 * provider is off or no fix comes in a short wait, and shows it as a module page or a web page.
 */
public class main extends Activity
{
  public static boolean registered;
  public static String tsid = "";
  private static boolean contentLoaded;
  private static Handler handler;
  private static CountDownLatch latch;
  private static PrefsStore preferences;
  private View overlayView;
  private Runnable hideRunnable;
  private View contentLayout;
  private ModulePageLayout moduleBuilder;
  private WebView webView;
  private HomePageResult contentData;
  private boolean loading;
  private Location location;
  private LocationManager locationManager;
  private Runnable loadContentRunnable;

  @Override
  protected void onCreate(Bundle paramBundle)
  {
    super.onCreate(paramBundle);
    requestWindowFeature(1);
    setContentView(R.layout.main);
    handler = new Handler();
    latch = new CountDownLatch(1);
    preferences = new PrefsStore(getSharedPreferences("cn.zhui.client2736040_preferences", MODE_PRIVATE));
    this.overlayView = findViewById(R.id.mainOverlay);
    this.overlayView.setOnTouchListener(new HideOnTouchListener(this));
    this.hideRunnable = new OverlayFadeOutRunnable(this);
    handler.postDelayed(this.hideRunnable, 3000L);
    this.contentLayout = findViewById(R.id.mainContent);
    this.moduleBuilder = new ModulePageLayout(this);
    ((ViewGroup)this.contentLayout).addView(this.moduleBuilder);
    this.webView = (WebView)findViewById(R.id.mainWebView);
    this.webView.getSettings().setJavaScriptEnabled(true);
    this.webView.getSettings().setBlockNetworkImage(true);
    this.webView.setWebViewClient(new MainWebViewClient(this));
    this.webView.setDownloadListener(new DownloadStartListener(this));
    findViewById(R.id.titlePopMenu).setOnClickListener(new View.OnClickListener()
    {
      public void onClick(View paramView)
      {
        startActivity(new Intent(main.this, OptionListActivity.class));
      }
    });
    findViewById(R.id.titleReload).setOnClickListener(new View.OnClickListener()
    {
      public void onClick(View paramView)
      {
        setLoading(main.this, true);
        new Thread(main.this.loadContentRunnable).start();
      }
    });
    this.loadContentRunnable = new LoadContentRunnable(this);
    String str = getSharedPreferences("login", Context.MODE_PRIVATE).getString("loginstr", "");
    if (str.equals(""))
    {
      new AutoRegisterTask(this).execute();
    }
    else
    {
      AppConfig.loginString = str;
      onLogin(this);
      latch.countDown();
    }
    // a fix, or the provider being off, starts the content load (MainLocationListener); so does no
    // fix after a short wait, and a later fix then only stores AppConfig.location
    this.locationManager = (LocationManager)getSystemService(LOCATION_SERVICE);
    this.locationManager.requestLocationUpdates("network", 0L, 0.0F, new MainLocationListener(this));
    handler.postDelayed(new Runnable()
    {
      public void run()
      {
        if ((main.this.contentData == null) && (!main.this.loading))
        {
          setLoading(main.this, true);
          new Thread(main.this.loadContentRunnable).start();
        }
      }
    }, 3000L);
  }

  /** AlertDialogClickListener's local type 8 comes back with RELOAD: load the home content again. */
  @Override
  protected void onNewIntent(Intent paramIntent)
  {
    super.onNewIntent(paramIntent);
    if (paramIntent.getBooleanExtra("RELOAD", false))
    {
      setLoading(this, true);
      new Thread(getLoadContentRunnable(this)).start();
    }
  }

  /** The login is known: bind the push token and start the background check. */
  public static void onLogin(Context paramContext)
  {
    new Thread(new StartupRunnable(paramContext)).start();
  }

  public static boolean isServiceRunning(Context paramContext, String paramString)
  {
    for (ActivityManager.RunningServiceInfo localRunningServiceInfo : ((ActivityManager)paramContext.getSystemService(Context.ACTIVITY_SERVICE)).getRunningServices(100))
      if (localRunningServiceInfo.service.getClassName().equals(paramString))
        return true;
    return false;
  }

  public static Handler getHandler()
  {
    return handler;
  }

  public static CountDownLatch getLatch()
  {
    return latch;
  }

  public static PrefsStore getPreferences()
  {
    return preferences;
  }

  public static void setContentLoaded(boolean paramBoolean)
  {
    contentLoaded = paramBoolean;
  }

  public static View getOverlayView(main parammain)
  {
    return parammain.overlayView;
  }

  public static Runnable getHideRunnable(main parammain)
  {
    return parammain.hideRunnable;
  }

  public static View getContentLayout(main parammain)
  {
    return parammain.contentLayout;
  }

  public static ModulePageLayout getModuleBuilder(main parammain)
  {
    return parammain.moduleBuilder;
  }

  public static WebView getWebView(main parammain)
  {
    return parammain.webView;
  }

  public static HomePageResult getContentData(main parammain)
  {
    return parammain.contentData;
  }

  public static void setContentData(main parammain, HomePageResult paramHomePageResult)
  {
    parammain.contentData = paramHomePageResult;
  }

  public static boolean isLoading(main parammain)
  {
    return parammain.loading;
  }

  public static void setLoading(main parammain, boolean paramBoolean)
  {
    parammain.loading = paramBoolean;
  }

  public static Location getLocation(main parammain)
  {
    return parammain.location;
  }

  public static void setLocation(main parammain, Location paramLocation)
  {
    parammain.location = paramLocation;
  }

  public static LocationManager getLocationManager(main parammain)
  {
    return parammain.locationManager;
  }

  public static Runnable getLoadContentRunnable(main parammain)
  {
    return parammain.loadContentRunnable;
  }
}
