/*
 * Starts the app's first screen and loads its home content. onCreate stores a Handler, a one-count
 * latch and a preferences store in static fields for helper classes to use. It schedules the
 * splash overlay to fade after three seconds, wires the title buttons and web view, then settles
 * the login. When a login string is stored, it is applied at once and the latch is opened;
 * otherwise AutoRegisterTask runs. Content loads on a worker thread through loadContentRunnable,
 * started by the reload button, a RELOAD intent, location events or a three-second fallback.
 * Helper classes read and change the activity's private state through the static accessors.
 */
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
import android.view.Window;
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
  /**
   * The handler is replaced on every onCreate, so getHandler returns the handler of the latest
   * activity, which posts to its main thread.
   */
  private static Handler handler;
  /**
   * This latch is opened here only after a stored login string has been applied to AppConfig;
   * other code can reach it through getLatch.
   */
  private static CountDownLatch latch;
  private static PrefsStore preferences;
  private View overlayView;
  private Runnable hideRunnable;
  private View contentLayout;
  private ModulePageLayout moduleBuilder;
  private WebView webView;
  private HomePageResult contentData;
  /**
   * Set true before each load thread starts; the fallback checks it together with contentData so
   * that it does not start a second load.
   */
  private boolean loading;
  private Location location;
  private LocationManager locationManager;
  private Runnable loadContentRunnable;

  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    setContentView(R.layout.main);
    handler = new Handler();
    latch = new CountDownLatch(1);
    preferences = new PrefsStore(getSharedPreferences("cn.zhui.client2736040_preferences", MODE_PRIVATE));
    this.overlayView = findViewById(R.id.mainOverlay);
    this.overlayView.setOnTouchListener(new HideOnTouchListener(this));
    this.hideRunnable = new OverlayFadeOutRunnable(this);
    // The overlay hides either on touch or when this runnable fires three seconds later; the
    // instance is kept so getHideRunnable can hand out the same one.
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
      public void onClick(View view)
      {
        startActivity(new Intent(main.this, OptionListActivity.class));
      }
    });
    findViewById(R.id.titleReload).setOnClickListener(new View.OnClickListener()
    {
      public void onClick(View view)
      {
        setLoading(main.this, true);
        // The load runs off the UI thread, and loading is set first so the timed fallback sees a
        // load already underway.
        new Thread(main.this.loadContentRunnable).start();
      }
    });
    // Assigning the runnable after the click listeners is still safe, since clicks can only arrive
    // once onCreate has returned.
    this.loadContentRunnable = new LoadContentRunnable(this);
    String loginString = getSharedPreferences("login", Context.MODE_PRIVATE).getString("loginstr", "");
    // An empty stored string means there is no login yet: registration runs in the background, and
    // the latch is not opened here.
    if (loginString.equals(""))
    {
      new AutoRegisterTask(this).execute();
    }
    else
    {
      // A stored login is published to AppConfig, then the startup thread runs and the latch is
      // released so that code waiting on it can proceed.
      AppConfig.loginString = loginString;
      onLogin(this);
      latch.countDown();
    }
    // a fix, or the provider being off, starts the content load (MainLocationListener); so does no
    // fix after a short wait, and a later fix then only stores AppConfig.location
    this.locationManager = (LocationManager)getSystemService(LOCATION_SERVICE);
    // With a minimum time of 0 and a minimum distance of 0, every update the network provider
    // produces is delivered to the listener.
    this.locationManager.requestLocationUpdates("network", 0L, 0.0F, new MainLocationListener(this));
    handler.postDelayed(new Runnable()
    {
      public void run()
      {
        // The fallback starts a load only when no content has arrived and no load is running, so a
        // load begun by a location event or the reload button is not duplicated.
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
  protected void onNewIntent(Intent intent)
  {
    super.onNewIntent(intent);
    if (intent.getBooleanExtra("RELOAD", false))
    {
      setLoading(this, true);
      new Thread(getLoadContentRunnable(this)).start();
    }
  }

  /** The login is known: bind the push token and start the background check. */
  public static void onLogin(Context context)
  {
    new Thread(new StartupRunnable(context)).start();
  }

  public static boolean isServiceRunning(Context context, String className)
  {
    // At most 100 running services are checked, and class names must match exactly; a service
    // beyond the first 100 is reported as not running.
    for (ActivityManager.RunningServiceInfo info : ((ActivityManager)context.getSystemService(Context.ACTIVITY_SERVICE)).getRunningServices(100))
      if (info.service.getClassName().equals(className))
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

  public static void setContentLoaded(boolean loaded)
  {
    contentLoaded = loaded;
  }

  /**
   * These static accessors take the activity as an argument and give helper classes in other
   * packages access to its private fields.
   */
  public static View getOverlayView(main activity)
  {
    return activity.overlayView;
  }

  public static Runnable getHideRunnable(main activity)
  {
    return activity.hideRunnable;
  }

  public static View getContentLayout(main activity)
  {
    return activity.contentLayout;
  }

  public static ModulePageLayout getModuleBuilder(main activity)
  {
    return activity.moduleBuilder;
  }

  public static WebView getWebView(main activity)
  {
    return activity.webView;
  }

  public static HomePageResult getContentData(main activity)
  {
    return activity.contentData;
  }

  public static void setContentData(main activity, HomePageResult data)
  {
    activity.contentData = data;
  }

  public static boolean isLoading(main activity)
  {
    return activity.loading;
  }

  public static void setLoading(main activity, boolean loading)
  {
    activity.loading = loading;
  }

  public static Location getLocation(main activity)
  {
    return activity.location;
  }

  public static void setLocation(main activity, Location location)
  {
    activity.location = location;
  }

  public static LocationManager getLocationManager(main activity)
  {
    return activity.locationManager;
  }

  public static Runnable getLoadContentRunnable(main activity)
  {
    return activity.loadContentRunnable;
  }
}
