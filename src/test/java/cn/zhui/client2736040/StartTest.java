/*
 * Robolectric tests start the main activity against a local HTTP server and check splash,
 * registration, notices, retry, web-home links and location-gated loading. Tests read and change
 * the server's static per-API state objects, and the activity's effects are read back through
 * SharedPreferences, shadows and main's static accessors. setUp resets static config before each
 * test, and settle joins worker threads afterwards, so one test's background work cannot leak into
 * the next. Background results reach the UI only when the paused main looper is idled, which is
 * why waitFor and idleFor appear throughout.
 */
package cn.zhui.client2736040;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.ApnsApi;
import server.HomeApi;
import server.LocalServer;
import server.PassportApi;
import unnamed.AppConfig;

@RunWith(RobolectricTestRunner.class)
public class StartTest
{
  /**
   * The Robolectric application, used for SharedPreferences, system services and the record of
   * started services.
   */
  private Application app;

  @Before
  public void setUp() throws Exception
  {
    LocalServer.start();
    app = RuntimeEnvironment.getApplication();
    // AppConfig fields are static and survive between tests in one JVM, so a login or location
    // from an earlier test would otherwise still be set.
    AppConfig.loginString = "";
    AppConfig.location = "";
    // homeType 0 gives the module home that the splash test counts; webHomeLinksOpenTheirActions
    // sets it to 1, and this reset keeps that from leaking.
    HomeApi.state.put("homeType", 0);
  }

  /**
   * Each join waits at most 3000 ms, so a hung worker delays the next test instead of blocking the
   * run; "Thread-" is the default name Java gives unnamed threads.
   */
  @After
  public void settle() throws Exception
  {
    // the content load and notice check of a test end before the next test starts
    for (Thread thread : Thread.getAllStackTraces().keySet())
      if (thread.getName().startsWith("Thread-"))
        thread.join(3000);
  }

  /**
   * Polls up to 100 times at 50 ms, about 5 s in all, and returns quietly on timeout so the
   * caller's next assertion reports the failure; idling the main looper runs whatever background
   * threads posted to it.
   */
  private static void waitFor(BooleanSupplier condition) throws Exception
  {
    for (int i = 0; i < 100 && !condition.getAsBoolean(); i++)
    {
      Thread.sleep(50);
      shadowOf(Looper.getMainLooper()).idle();
    }
  }

  private static main start()
  {
    // setup() drives the activity through create, start, resume and visible before returning it.
    return Robolectric.buildActivity(main.class).setup().get();
  }

  private void storeLogin()
  {
    // Mode 0 is MODE_PRIVATE; commit writes synchronously, so the login is in place before start()
    // builds the activity.
    app.getSharedPreferences("login", 0).edit().putString("loginstr", "demo0000login0000").commit();
  }

  @Test
  public void startShowsSplashThenHomeModules() throws Exception
  {
    storeLogin();
    main activity = start();
    // Right after setup, before any content has loaded, the splash overlay is up.
    assertEquals(View.VISIBLE, main.getOverlayView(activity).getVisibility());
    // The reload button turning visible marks the end of the first load.
    waitFor(() -> activity.findViewById(R.id.titleReload).getVisibility() == View.VISIBLE);
    assertEquals(View.VISIBLE, main.getContentLayout(activity).getVisibility());
    assertEquals(View.GONE, activity.findViewById(R.id.titlebackclickarea).getVisibility());
    assertEquals(View.VISIBLE, activity.findViewById(R.id.titlePopMenu).getVisibility());
    assertTrue(main.getModuleBuilder(activity).getChildCount() > 0);
    assertFalse(main.isLoading(activity));
    // reload shows the home content again in place of the old
    int modules = main.getModuleBuilder(activity).getChildCount();
    // The click starts the reload at once, so isLoading is already true on the next line.
    activity.findViewById(R.id.titleReload).performClick();
    assertTrue(main.isLoading(activity));
    waitFor(() -> !main.isLoading(activity));
    assertEquals(modules, main.getModuleBuilder(activity).getChildCount());
    // The overlay hides only after the looper clock has run on; idleFor advances it 4 s so that
    // task runs.
    shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(4));
    assertEquals(View.GONE, main.getOverlayView(activity).getVisibility());
  }

  @Test
  public void firstStartRegistersOnceAndStoresLogin() throws Exception
  {
    // Counting users first lets the test prove exactly one registration across two starts.
    int users = PassportApi.state.getJSONArray("users").length();
    main activity = start();
    waitFor(() -> main.getContentData(activity) != null);
    SharedPreferences login = app.getSharedPreferences("login", 0);
    String loginstr = login.getString("loginstr", "");
    assertFalse(loginstr.isEmpty());
    assertFalse(login.getString("username", "").isEmpty());
    assertFalse(login.getString("password", "").isEmpty());
    assertEquals(loginstr, AppConfig.loginString);
    assertEquals(users + 1, PassportApi.state.getJSONArray("users").length());
    // the credentials dialog starts the password on a new line
    String message = shadowOf((AlertDialog)ShadowDialog.getShownDialogs().get(0)).getMessage().toString();
    assertTrue(message.contains("User name：" + login.getString("username", "") + "\nPassword：" + login.getString("password", "")));
    // A second start reads the login stored by the first, so the user count must not change.
    main second = start();
    waitFor(() -> main.getContentData(second) != null);
    assertEquals(users + 1, PassportApi.state.getJSONArray("users").length());
  }

  @Test
  public void refusedRegistrationIsShownAndContentStillLoads() throws Exception
  {
    // PassportApi.state is static, so the finally block restores autoRegister for later tests.
    PassportApi.state.put("autoRegister", false);
    try
    {
      main activity = start();
      waitFor(() -> main.getContentData(activity) != null);
      assertNotNull(main.getContentData(activity));
      assertEquals("Automatic registration is closed", ShadowToast.getTextOfLatestToast());
      assertEquals("", app.getSharedPreferences("login", 0).getString("loginstr", ""));
    }
    finally
    {
      PassportApi.state.put("autoRegister", true);
    }
  }

  @Test
  public void backgroundCheckNotifiesNewNotice() throws Exception
  {
    storeLogin();
    start();
    // A one-element array lets the lambda hand out the intent; getNextStartedService removes it
    // from the queue, so it must be kept here.
    Intent[] started = new Intent[1];
    waitFor(() -> (started[0] = shadowOf(app).getNextStartedService()) != null);
    assertEquals(CheckNewService.class.getName(), started[0].getComponent().getClassName());
    // Robolectric only records started services, so the test builds and starts CheckNewService
    // itself with flags 0 and start id 1.
    ServiceController<CheckNewService> service = Robolectric.buildService(CheckNewService.class).create().startCommand(0, 1);
    NotificationManager manager = (NotificationManager)app.getSystemService(Context.NOTIFICATION_SERVICE);
    waitFor(() -> shadowOf(manager).size() > 0);
    // Destroyed only after a notification has been seen, so the check has finished first.
    service.destroy();
    Notification notification = shadowOf(manager).getAllNotifications().get(0);
    assertEquals("Welcome", shadowOf(notification).getContentTitle());
  }

  @Test
  public void updateNoticeOkRecordsItAndOpensLink() throws Exception
  {
    storeLogin();
    main activity = start();
    // No NotifyLastID is stored yet, so 0 is sent and any notice with a higher id comes back and
    // is shown as a dialog.
    waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
    AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
    assertTrue(shadowOf(dialog).getMessage().toString().startsWith("Welcome"));
    dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    // The package name plus "_preferences" is the default SharedPreferences file name.
    SharedPreferences prefs = app.getSharedPreferences("cn.zhui.client2736040_preferences", 0);
    assertEquals("1", prefs.getString("NotifyLastID", ""));
    assertFalse(prefs.getString("NotifyLastCheckDate", "").isEmpty());
    Intent view = shadowOf(activity).getNextStartedActivity();
    assertEquals(Intent.ACTION_VIEW, view.getAction());
    assertEquals(ApnsApi.state.getJSONArray("notices").getJSONObject(0).getString("url"), view.getDataString());
    // the recorded id is sent: the next start has no newer notice
    main second = start();
    waitFor(() -> !main.isLoading(second));
    // The sleep and idle give the second notice check time to run; ApnsApi.checkNew answers
    // success false when the newest id is not above NotifyLastID, so no new dialog appears.
    Thread.sleep(300);
    shadowOf(Looper.getMainLooper()).idle();
    assertSame(dialog, ShadowAlertDialog.getLatestAlertDialog());
  }

  @Test
  public void loadErrorOffersRetryThatLoadsWhenServerIsBack() throws Exception
  {
    storeLogin();
    // Stopping the server makes the first load fail; the finally restarts it even if start()
    // throws, so the retry and later tests have a server.
    LocalServer.stop();
    main activity;
    try
    {
      activity = start();
      waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
    }
    finally
    {
      LocalServer.start();
    }
    AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
    // no title button that does nothing
    assertEquals(View.GONE, activity.findViewById(R.id.titlebackclickarea).getVisibility());
    assertEquals(View.GONE, activity.findViewById(R.id.titleReadClickArea).getVisibility());
    assertEquals(activity.getString(R.string.common_retry), dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
    assertNull(main.getContentData(activity));
    // With the server back, the retry button reloads and content arrives.
    dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    waitFor(() -> main.getContentData(activity) != null && !main.isLoading(activity));
    assertEquals(View.VISIBLE, main.getContentLayout(activity).getVisibility());
  }

  @Test
  public void webHomeLinksOpenTheirActions() throws Exception
  {
    // homeType 1 makes the home a web page at the state's homeUrl.
    HomeApi.state.put("homeType", 1);
    storeLogin();
    main activity = start();
    WebView web = main.getWebView(activity);
    waitFor(() -> shadowOf(web).getLastLoadedUrl() != null);
    String url = HomeApi.state.getString("homeUrl");
    assertEquals(url, shadowOf(web).getLastLoadedUrl());
    WebViewClient client = shadowOf(web).getWebViewClient();
    // Robolectric does not fire page callbacks, so the test calls onPageFinished itself.
    client.onPageFinished(web, url);
    assertEquals(View.VISIBLE, web.getVisibility());
    assertEquals(View.VISIBLE, activity.findViewById(R.id.titleReload).getVisibility());
    // "action:" and "actiongroup:" links are consumed (true) and each starts an activity;
    // "action:0" opens BaseActivity.
    assertTrue(client.shouldOverrideUrlLoading(web, "action:0"));
    waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
    assertEquals(BaseActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    assertTrue(client.shouldOverrideUrlLoading(web, "actiongroup:1"));
    waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
    assertNotNull(shadowOf(activity).getNextStartedActivity());
    // An ordinary page URL returns false, so the WebView loads it itself.
    assertFalse(client.shouldOverrideUrlLoading(web, url));
  }

  @Test
  public void locationFixIsStoredAndStartsTheLoad() throws Exception
  {
    storeLogin();
    LocationManager manager = (LocationManager)app.getSystemService(Context.LOCATION_SERVICE);
    // With the network provider on, the activity waits for a fix before loading content.
    shadowOf(manager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
    main activity = start();
    // After 300 ms without a fix, no load has started yet.
    Thread.sleep(300);
    shadowOf(Looper.getMainLooper()).idle();
    assertFalse(main.isLoading(activity));
    Location location = new Location(LocationManager.NETWORK_PROVIDER);
    location.setLatitude(31.2);
    location.setLongitude(121.5);
    shadowOf(manager).simulateLocation(location);
    shadowOf(Looper.getMainLooper()).idle();
    // The fix is stored as "latitude,longitude": 31.2 and 121.5 give "31.2,121.5".
    assertEquals("31.2,121.5", AppConfig.location);
    waitFor(() -> main.getContentData(activity) != null);
    assertNotNull(main.getContentData(activity));
  }

  @Test
  public void noFixStartsTheLoadAfterAShortWaitAndALaterFixIsOnlyStored() throws Exception
  {
    storeLogin();
    LocationManager manager = (LocationManager)app.getSystemService(Context.LOCATION_SERVICE);
    shadowOf(manager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
    main activity = start();
    shadowOf(Looper.getMainLooper()).idle();
    assertFalse(main.isLoading(activity));
    // Advancing the clock 3 s passes the wait for a fix, after which the load starts without a
    // location.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    waitFor(() -> main.getContentData(activity) != null && !main.isLoading(activity));
    assertNotNull(main.getContentData(activity));
    Location location = new Location(LocationManager.NETWORK_PROVIDER);
    location.setLatitude(31.2);
    location.setLongitude(121.5);
    shadowOf(manager).simulateLocation(location);
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals("31.2,121.5", AppConfig.location);
    // A fix that arrives after the load only updates AppConfig.location and starts no new load.
    assertFalse(main.isLoading(activity));
  }
}
