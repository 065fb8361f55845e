/*
 * Starts a background config load when the screen is created, and hands helper tasks its private
 * state through static accessors: two one-count latches, the layout and icon views, the
 * icon-loaded flag, the prefs store, the fade-out runnable, and DroidGap's root, web view and URL
 * loading. The helpers get this screen passed in and read or set that state only through these
 * accessors.
 */
package cn.zhui.client2736040;

import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;
import android.widget.LinearLayout;

import org.apache.cordova.CordovaWebView;
import org.apache.cordova.DroidGap;

import java.util.concurrent.CountDownLatch;

import unnamed.AdConfig;
import unnamed.AdConfigLoadTask;
import unnamed.AdFadeOutTask;
import unnamed.PrefsStore;

/**
 * The HTML5 screen: the server's ad popup first (AdPopupTask), then the Cordova web view with the
 * app's plugin, loading the intent's "url".
 */
public class PhoneGap extends DroidGap
{
  public Handler handler = new Handler();
  public AdConfig adConfig;
  /**
   * Static, so each onCreate replaces the latches of any earlier instance; helpers reach them only
   * through the static getters below.
   */
  private static CountDownLatch layoutLatch;
  private static CountDownLatch popupLatch;
  private LinearLayout mainLayout;
  private ImageView iconView;
  private boolean iconLoaded;
  private PrefsStore prefs;
  private AdFadeOutTask fadeOutTask = new AdFadeOutTask(this);

  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    // Fresh one-count latches are made before the loader thread starts, so the thread started next
    // finds this screen's latches rather than those of an earlier screen.
    layoutLatch = new CountDownLatch(1);
    popupLatch = new CountDownLatch(1);
    // The config is loaded off the main thread; the task gets this screen so it can use the
    // accessors below.
    new Thread(new AdConfigLoadTask(this)).start();
  }

  public static CountDownLatch layoutLatch()
  {
    return layoutLatch;
  }

  public static CountDownLatch popupLatch()
  {
    return popupLatch;
  }

  public static LinearLayout rootView(PhoneGap gap)
  {
    return gap.root;
  }

  public static LinearLayout mainLayout(PhoneGap gap)
  {
    return gap.mainLayout;
  }

  public static void setMainLayout(PhoneGap gap, LinearLayout layout)
  {
    gap.mainLayout = layout;
  }

  public static ImageView iconView(PhoneGap gap)
  {
    return gap.iconView;
  }

  public static void setIconView(PhoneGap gap, ImageView view)
  {
    gap.iconView = view;
  }

  public static void setIconLoaded(PhoneGap gap, boolean loaded)
  {
    gap.iconLoaded = loaded;
  }

  /**
   * True only after setIconLoaded(true); false by default.
   */
  public static boolean shouldShowPopup(PhoneGap gap)
  {
    return gap.iconLoaded;
  }

  /** The fade-out that ends the popup after dismissDelay; a tap removes it. */
  public static Runnable removeRunnable(PhoneGap gap)
  {
    return gap.fadeOutTask;
  }

  public static PrefsStore getPrefs(PhoneGap gap)
  {
    return gap.prefs;
  }

  public static void setPrefs(PhoneGap gap, PrefsStore prefs)
  {
    gap.prefs = prefs;
  }

  /**
   * DroidGap's init sets up the web view that webView and loadUrl use, so call it before them.
   */
  public static void prepareWebView(PhoneGap gap)
  {
    gap.init();
  }

  public static CordovaWebView webView(PhoneGap gap)
  {
    return gap.appView;
  }

  public static void loadUrl(PhoneGap gap, String url)
  {
    gap.loadUrl(url);
  }
}
