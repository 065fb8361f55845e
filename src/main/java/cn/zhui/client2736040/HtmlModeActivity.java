/*
 * Shows the server's web app full screen. A background thread loads its settings by the action's
 * parameter and then posts HtmlModeSetupRunnable to the UI thread. It then waits on a shared latch
 * for the start-up icon, and if the icon loaded it schedules the fade-out three seconds later. The
 * static getters and setters let the runnables and listeners read and change the activity's
 * private views and touch state, such as the last touch y, dragging and moved.
 */
package cn.zhui.client2736040;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import unnamed.ActionApi;
import unnamed.ActionItem;
import unnamed.FadeOutRunnable;
import unnamed.HomePageResult;
import unnamed.HtmlModeSetupRunnable;

/**
 * The server's web app full screen, with a floating back button, a floating menu button that
 * opens the overlay bar, and a start-up icon that fades out by itself.
 */
public class HtmlModeActivity extends Activity
{
  /**
   * Static, so it is shared by every instance; each load replaces it with a fresh one-count latch
   * before the setup is posted.
   */
  private static CountDownLatch iconLatch;
  public WebView webView;
  public Handler handler = new Handler();
  /** The web app: homeUrl, start-up icon, iconMode, locked and the icon's actions. */
  public HomePageResult settings;
  private View backButton;
  private View menuButton;
  private View overlayView;
  private ImageView hintView;
  /**
   * The same runnable instance is posted for the fade, so a handler can remove it by this
   * reference.
   */
  private Runnable hideHintRunnable = new FadeOutRunnable(this);
  private int lastTouchY;
  private boolean dragging;
  private boolean moved;
  private boolean iconLoaded;
  private int bottomLimit;
  /**
   * Kept for the page's file chooser and handed back, and cleared, in onActivityResult.
   */
  private ValueCallback uploadCallback;

  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.html_mode);
    webView = (WebView) findViewById(R.id.html_webview);
    backButton = findViewById(R.id.html_goback);
    menuButton = findViewById(R.id.html_menu);
    overlayView = findViewById(R.id.html_overlay);
    hintView = (ImageView) findViewById(R.id.html_hint);
    // The screen height in pixels at creation.
    bottomLimit = getResources().getDisplayMetrics().heightPixels;
    webView.getSettings().setJavaScriptEnabled(true);
    // A plain WebViewClient keeps the page's links loading inside this WebView.
    webView.setWebViewClient(new WebViewClient());
    final ActionItem actionItem = (ActionItem) getIntent().getSerializableExtra("ActionItem");
    new Thread(new Runnable()
    {
      @Override
      public void run()
      {
        try
        {
          // On a failed load the thread logs the error and ends, so no setup is posted and the
          // icon is never scheduled to hide.
          settings = ActionApi.loadWebApp(HtmlModeActivity.this, actionItem.actionParam);
        }
        catch (Exception e)
        {
          e.printStackTrace();
          return;
        }
        // The latch exists before the setup runs, so whatever releases it through getIconLatch
        // finds this instance.
        iconLatch = new CountDownLatch(1);
        handler.post(new HtmlModeSetupRunnable(HtmlModeActivity.this));
        // the icon shows for three seconds once it has loaded
        try
        {
          // Waits for the release or 10 seconds, whichever comes first; on a timeout or an
          // interrupt the code goes on and relies on iconLoaded alone.
          iconLatch.await(10, TimeUnit.SECONDS);
        }
        catch (InterruptedException e)
        {
        }
        if (iconLoaded)
          handler.postDelayed(hideHintRunnable, 3000);
      }
    }).start();
  }

  /** Request code 1 is the page's file chooser: the chosen file, or null on a cancel. */
  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data)
  {
    if ((requestCode == 1) && (uploadCallback != null))
    {
      // A cancel, a failed result or a missing intent all give null, so the page's pending upload
      // is always answered.
      uploadCallback.onReceiveValue((data == null) || (resultCode != RESULT_OK) ? null : data.getData());
      // Cleared so that a later result with request code 1 is not delivered twice.
      uploadCallback = null;
    }
  }

  public static CountDownLatch getIconLatch()
  {
    return iconLatch;
  }

  public static void setIconLoaded(HtmlModeActivity activity, boolean loaded)
  {
    activity.iconLoaded = loaded;
  }

  public static ImageView getHintView(HtmlModeActivity activity)
  {
    return activity.hintView;
  }

  public static Runnable getHideHintRunnable(HtmlModeActivity activity)
  {
    return activity.hideHintRunnable;
  }

  /** The floating back button. */
  public static View getBackButton(HtmlModeActivity activity)
  {
    return activity.backButton;
  }

  /** The floating menu button. */
  public static View getMenuButton(HtmlModeActivity activity)
  {
    return activity.menuButton;
  }

  public static View getOverlayView(HtmlModeActivity activity)
  {
    return activity.overlayView;
  }

  public static int getBottomLimit(HtmlModeActivity activity)
  {
    return activity.bottomLimit;
  }

  public static int getLastTouchY(HtmlModeActivity activity)
  {
    return activity.lastTouchY;
  }

  public static void setLastTouchY(HtmlModeActivity activity, int y)
  {
    activity.lastTouchY = y;
  }

  public static boolean isDragging(HtmlModeActivity activity)
  {
    return activity.dragging;
  }

  public static void setDragging(HtmlModeActivity activity, boolean dragging)
  {
    activity.dragging = dragging;
  }

  public static boolean isMoved(HtmlModeActivity activity)
  {
    return activity.moved;
  }

  public static void setMoved(HtmlModeActivity activity, boolean moved)
  {
    activity.moved = moved;
  }

  public static ValueCallback getUploadCallback(HtmlModeActivity activity)
  {
    return activity.uploadCallback;
  }

  public static void setUploadCallback(HtmlModeActivity activity, ValueCallback callback)
  {
    activity.uploadCallback = callback;
  }
}
