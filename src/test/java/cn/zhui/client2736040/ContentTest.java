/*
 * Exercises the screens that show web content: the content page, the in-app browser, the HTML-mode
 * app, file upload and alerts, the image preview and viewer, and browser downloads. Most tests
 * start main, tap a home module found by its title through openModule, and build the screen from
 * the intent main started, so it gets the extras main passes; the screen's view is the first child
 * of its slide layout. Web views are driven through ShadowWebView by calling the WebViewClient and
 * WebChromeClient methods directly. The touch helpers send motion events to tell taps from drags.
 * Where a test stops LocalServer, a finally block starts it again for the tests that follow.
 */
package cn.zhui.client2736040;

import static cn.zhui.client2736040.Screens.await;
import static cn.zhui.client2736040.Screens.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.io.File;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import cn.zhui.client2736040.view.ContentShowView;
import cn.zhui.client2736040.view.InnerWebView;
import server.ContentApi;
import server.LocalServer;
import unnamed.ActionItem;
import unnamed.DensityUtil;
import unnamed.HtmlPageInfo;
import unnamed.ModulePage;
import unnamed.HtmlPageLoadTask;

/** Content pages, the in-app browser, HTML mode, upload and alerts, image preview and viewer, downloads. */
@RunWith(RobolectricTestRunner.class)
public class ContentTest
{
  /**
   * Base address of LocalServer; loaded URLs are compared against it.
   */
  private static final String SERVER = "http://127.0.0.1:18736";
  /**
   * Set by openModule, or directly in contentPageErrorsAndOpenModes, to the main activity that
   * starts the screen under test.
   */
  private main home;

  @Before
  public void setUp()
  {
    LocalServer.start();
    // Every test runs with the same "loginstr" preference, written synchronously by commit().
    RuntimeEnvironment.getApplication().getSharedPreferences("login", 0).edit().putString("loginstr", "content-test").commit();
  }

  /** Starts main, taps the home module called title and answers the intent it starts. */
  private Intent openModule(String title) throws Exception
  {
    // Each call builds a new main; the label found by title sits inside a tile, and the label's
    // parent is what gets the click.
    home = Robolectric.buildActivity(main.class).setup().get();
    ((View)await(() -> find(main.getModuleBuilder(home), title)).getParent()).performClick();
    // The intent main started is returned, so each test can build its screen from it.
    return await(() -> shadowOf(home).getNextStartedActivity());
  }

  private static void touch(View v, int... actionsAndY)
  {
    // actionsAndY holds pairs of action and y; for example, DOWN,100,UP,100 is a tap. Every event
    // is at x 10 with a down time of 0.
    for (int i = 0; i < actionsAndY.length; i += 2)
      v.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), actionsAndY[i], 10, actionsAndY[i + 1], 0));
  }

  private static void tap(View v)
  {
    touch(v, MotionEvent.ACTION_DOWN, 100, MotionEvent.ACTION_UP, 100);
  }

  private static void drag(View v)
  {
    // The 60-pixel move, from y 100 to 160, is handled by the views below as a drag, not a tap.
    touch(v, MotionEvent.ACTION_DOWN, 100, MotionEvent.ACTION_MOVE, 160, MotionEvent.ACTION_UP, 160);
  }

  private static String title(Activity activity)
  {
    return ((TextView)activity.findViewById(R.id.base_title)).getText().toString();
  }

  @Test
  public void contentPageFromHomeModule() throws Exception
  {
    Intent intent = openModule("Article");
    // The page is built from the intent main started, so it receives the same extras.
    BaseActivity page = Robolectric.buildActivity(BaseActivity.class, intent).setup().get();
    ContentShowView view = (ContentShowView)page.slideLayout.getChildAt(0);
    assertEquals("About us", title(page));
    WebView web = (WebView)view.findViewById(R.id.content_webview);
    ShadowWebView shadow = shadowOf(web);
    String html = shadow.getLastLoadDataWithBaseURL().data;
    // The HTML is sized to the screen width less 40 pixels; a 320-pixel screen, for example, gives
    // width="280".
    assertTrue(html.contains("width=\"" + (page.getResources().getDisplayMetrics().widthPixels - 40) + "\""));
    // a link goes into the page history; the back button goes back to the page, forward to the link again
    shadow.getWebViewClient().shouldOverrideUrlLoading(web, SERVER + "/content/Web.aspx?Page=2");
    // A drag on the floating back button does not go back: history still holds the start page and
    // the link, 2 entries.
    drag(view.goback);
    assertEquals(2, view.historyback.size());
    // A tap goes back one entry, leaving 1.
    tap(view.goback);
    assertEquals(1, view.historyback.size());
    // The menu button swaps the floating back button for the toolbar.
    tap(view.menu);
    assertEquals(View.VISIBLE, view.toolbar.getVisibility());
    assertEquals(View.GONE, view.goback.getVisibility());
    // Forward loads the link again, and refresh leaves the history at 2.
    page.findViewById(R.id.content_forward).performClick();
    assertEquals(SERVER + "/content/Web.aspx?Page=2", shadow.getLastLoadedUrl());
    page.findViewById(R.id.content_refresh).performClick();
    assertEquals(2, view.historyback.size());
    // The first options item carries the current URL as its intent's data.
    Menu menu = new RoboMenu(page);
    page.onPrepareOptionsMenu(menu);
    assertEquals(Uri.parse(SERVER + "/content/Web.aspx?Page=2"), menu.getItem(0).getIntent().getData());
    // with one page left, the back button closes the screen
    view.back();
    tap(view.goback);
    assertTrue(page.isFinishing());
  }

  @Test
  public void contentPageErrorsAndOpenModes() throws Exception
  {
    // Type 2 with id 12 is a page the server reports as removed; the only outcome checked is the
    // toast.
    home = Robolectric.buildActivity(main.class).setup().get();
    ActionItem item = new ActionItem();
    item.actionType = 2;
    item.actionId = 12;
    unnamed.ActionLauncher.launch(home, item, null);
    await(() -> "This page has been removed".equals(ShadowToast.getTextOfLatestToast()));
    // With the server stopped the same launch fails and shows link_err_error; finally restarts the
    // server even if the await fails.
    LocalServer.stop();
    try
    {
      unnamed.ActionLauncher.launch(home, item, null);
      await(() -> home.getString(R.string.link_err_error).equals(ShadowToast.getTextOfLatestToast()));
    }
    finally
    {
      LocalServer.start();
    }
    item.actionId = 11;
    // mode 1 starts the page for result 60234; a negative mode adds its view to the container
    new HtmlPageLoadTask(home, item, "", 1, null, null, null).execute();
    ShadowActivity.IntentForResult started = await(() -> shadowOf(home).getNextStartedActivityForResult());
    assertEquals(60234, started.requestCode);
    BaseActivity page = Robolectric.buildActivity(BaseActivity.class, started.intent).setup().get();
    // With mode -1 the view is added to page.slideLayout, after its first child, using
    // match-parent params (-1, -1).
    new HtmlPageLoadTask(page, item, "", -1, null, page.slideLayout, new RelativeLayout.LayoutParams(-1, -1)).execute();
    assertTrue(await(() -> page.slideLayout.getChildCount() > 1 ? page.slideLayout.getChildAt(1) : null) instanceof ContentShowView);
  }

  @Test
  public void browserFromHomeModule() throws Exception
  {
    BaseActivity page = Robolectric.buildActivity(BaseActivity.class, openModule("Browser")).setup().get();
    InnerWebView view = (InnerWebView)page.slideLayout.getChildAt(0);
    ShadowWebView shadow = shadowOf(view.webView);
    String url = shadow.getLastLoadedUrl();
    // The loaded URL carries more query parameters after Page=1.
    assertTrue(url.startsWith(SERVER + "/content/Web.aspx?Page=1&"));
    // Once the page finishes, the title bar shows its URL.
    shadow.getWebViewClient().onPageFinished(view.webView, url);
    await(() -> url.equals(title(page)));
    // An http link stays in the web view (false); an actiongroup: link is taken by the app (true)
    // and opens group 1.
    assertFalse(shadow.getWebViewClient().shouldOverrideUrlLoading(view.webView, SERVER + "/content/Web.aspx?Page=2"));
    assertTrue(shadow.getWebViewClient().shouldOverrideUrlLoading(view.webView, "actiongroup:1"));
    Intent group = await(() -> shadowOf(page).getNextStartedActivity());
    assertEquals("Group 1", ((ModulePage)group.getSerializableExtra("ModulePage")).title);
    // A load error shows its description as a toast.
    shadow.getWebViewClient().onReceivedError(view.webView, -2, "Host not found", url);
    await(() -> "Host not found".equals(ShadowToast.getTextOfLatestToast()));
    // toolbar: back (the forward icon turns on), forward, reload; a touch on the page brings the floating buttons back
    tap(view.menu);
    assertEquals(View.VISIBLE, view.toolbar.getVisibility());
    // Two pushed entries give the web view a history to go back in; going back switches the
    // forward icon to main_previous_on.
    shadow.pushEntryToHistory(SERVER + "/a");
    shadow.pushEntryToHistory(SERVER + "/b");
    page.findViewById(R.id.inner_back).performClick();
    assertEquals(R.drawable.main_previous_on, shadowOf(view.forward.getDrawable()).getCreatedFromResId());
    view.forward.performClick();
    page.findViewById(R.id.inner_reload).performClick();
    // Forward and reload each reach the web view exactly once.
    assertEquals(1, shadow.getGoForwardInvocations());
    assertEquals(1, shadow.getReloadInvocations());
    // A lone DOWN touch on the page is enough to hide the toolbar.
    touch(view.webView, MotionEvent.ACTION_DOWN, 100);
    assertEquals(View.GONE, view.toolbar.getVisibility());
    // a rightward move on a page scrolled fully left lets the slide layout take the swipe back
    view.webView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 0, 100, 0));
    assertFalse(page.slideLayout.gestureEnabled);
    view.webView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 80, 100, 0));
    assertTrue(page.slideLayout.gestureEnabled);
    // A drag on the floating button itself does not close the browser.
    drag(view.goback);
    assertFalse(page.isFinishing());
    // that swipe closes the browser (from the floating button: the test's web view takes no touch)
    int y = view.goback.getTop() + 1;
    page.slideLayout.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, view.goback.getLeft() + 1, y, 0));
    for (int x = 20; x <= 100; x += 20)
      page.slideLayout.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, view.goback.getLeft() + x, y, 0));
    page.slideLayout.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, view.goback.getLeft() + 100, y, 0));
    assertTrue(page.isFinishing());
  }

  @Test
  public void htmlModeFromHomeModule() throws Exception
  {
    Intent intent = openModule("Web app");
    HtmlModeActivity app = Robolectric.buildActivity(HtmlModeActivity.class, intent).setup().get();
    ImageView hint = HtmlModeActivity.getHintView(app);
    // Retried until the hint icon fetched from the server is set.
    await(() -> hint.getDrawable());
    // HTML mode loads page 3 from the content server.
    assertEquals(SERVER + "/content/Web.aspx?Page=3", shadowOf(app.webView).getLastLoadedUrl());
    // The icon is written to the app's file directory under the ZHUI_ICONCACHE_ prefix and the
    // URL's cache key.
    String cached = "ZHUI_ICONCACHE_" + DensityUtil.toCacheKey(SERVER + "/img/orange.png") + ".png";
    assertTrue(app.getFileStreamPath(cached).exists());
    // The looper is advanced one second at a time until the hint hides.
    await(() -> { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); return hint.getVisibility() == View.GONE; });
    // the icon's first action: the content page
    hint.performClick();
    assertEquals("About us", ((HtmlPageInfo)await(() -> shadowOf(app).getNextStartedActivity()).getSerializableExtra("HtmlPageInfo")).title);
    // drags act as drags; a tap on the menu button shows the overlay, a touch on the page (locked) hides it
    View back = HtmlModeActivity.getBackButton(app);
    View menu = HtmlModeActivity.getMenuButton(app);
    // A drag on the menu button leaves the overlay hidden; only a tap shows it.
    drag(menu);
    assertEquals(View.GONE, HtmlModeActivity.getOverlayView(app).getVisibility());
    tap(menu);
    assertEquals(View.VISIBLE, HtmlModeActivity.getOverlayView(app).getVisibility());
    tap(app.webView);
    assertEquals(View.VISIBLE, back.getVisibility());
    // Dragging the back button opens no dialog, so the latest dialog is still the one from before.
    AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
    drag(back);
    assertEquals(before, ShadowAlertDialog.getLatestAlertDialog());
    // A tap ends dragging and asks with exit_confirm.
    tap(back);
    assertFalse(HtmlModeActivity.isDragging(app));
    AlertDialog exit = ShadowAlertDialog.getLatestAlertDialog();
    assertEquals(app.getString(R.string.exit_confirm), shadowOf(exit).getMessage().toString());
    // OK exits
    System.setSecurityManager(new SecurityManager()
    {
      public void checkPermission(java.security.Permission perm) {}
      public void checkExit(int status) { throw new SecurityException("exit " + status); }
    });
    try
    {
      exit.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
      shadowOf(Looper.getMainLooper()).idle();
      // Reached only if OK did not call System.exit.
      throw new AssertionError("no exit");
    }
    catch (SecurityException e)
    {
      assertEquals("exit 0", e.getMessage());
    }
    finally
    {
      // Cleared in finally so later tests run without it.
      System.setSecurityManager(null);
    }
    // an icon in the file cache is not fetched again (here the server has no such image)
    String missing = SERVER + "/img/none.png";
    // The cached file is renamed to the missing URL's cache name, so the icon can only come from
    // the cache.
    app.getFileStreamPath(cached).renameTo(app.getFileStreamPath("ZHUI_ICONCACHE_" + DensityUtil.toCacheKey(missing) + ".png"));
    ContentApi.state.getJSONObject("webApp").getJSONObject("1").put("icon", missing);
    try
    {
      HtmlModeActivity second = Robolectric.buildActivity(HtmlModeActivity.class, intent).setup().get();
      await(() -> HtmlModeActivity.getHintView(second).getDrawable());
    }
    finally
    {
      // Puts the icon URL back for later tests.
      ContentApi.state.getJSONObject("webApp").getJSONObject("1").put("icon", SERVER + "/img/orange.png");
    }
  }

  @Test
  public void fileChooserAndAlert() throws Exception
  {
    BaseActivity page = Robolectric.buildActivity(BaseActivity.class, openModule("Browser")).setup().get();
    InnerWebView view = (InnerWebView)page.slideLayout.getChildAt(0);
    WebChromeClient chrome = shadowOf(view.webView).getWebChromeClient();
    // Holds what the callback received in each of the two chooser runs.
    Object[] chosen = new Object[2];
    // Minimal params: open one image, with no capture.
    WebChromeClient.FileChooserParams params = new WebChromeClient.FileChooserParams()
    {
      public int getMode() { return MODE_OPEN; }
      public String[] getAcceptTypes() { return new String[] { "image/*" }; }
      public boolean isCaptureEnabled() { return false; }
      public CharSequence getTitle() { return null; }
      public String getFilenameHint() { return null; }
      public Intent createIntent() { return null; }
    };
    Uri file = Uri.parse("content://files/1");
    for (int i = 0; i < 2; i++)
    {
      final int n = i;
      chrome.onShowFileChooser(view.webView, (ValueCallback<Uri[]>)value -> chosen[n] = value, params);
      Intent chooser = shadowOf(page).getNextStartedActivityForResult().intent;
      assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
      // The first run answers RESULT_OK with the file; the second cancels.
      shadowOf(page).receiveResult(chooser, i == 0 ? Activity.RESULT_OK : Activity.RESULT_CANCELED, new Intent().setData(file));
    }
    // OK hands the Uri back as a one-element array; cancel hands back null.
    assertEquals(file, ((Uri[])chosen[0])[0]);
    assertNull(chosen[1]);
    // The JsResult's callback does nothing; only the dialog's message is checked.
    chrome.onJsAlert(view.webView, "", "Hello", new JsResult(r -> {}));
    assertEquals("Hello", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
  }

  @Test
  public void imagePreviewAndViewer() throws Exception
  {
    Intent intent = openModule("Picture");
    // The picture module passes its source id, 101.
    assertEquals("101", intent.getStringExtra("SourceID"));
    ImageViewDialogActivity dialog = Robolectric.buildActivity(ImageViewDialogActivity.class, intent).setup().get();
    ImageView image = (ImageView)dialog.findViewById(R.id.preview_image);
    await(() -> image.getDrawable());
    // Tapping the preview image closes the dialog activity and starts the viewer.
    image.performClick();
    assertTrue(dialog.isFinishing());
    ImageViewerActivity viewer = Robolectric.buildActivity(ImageViewerActivity.class, shadowOf(dialog).getNextStartedActivity()).setup().get();
    WebView web = (WebView)viewer.findViewById(R.id.viewer_webview);
    assertTrue(shadowOf(web).getLastLoadedUrl().startsWith(SERVER + "/content/ImageShow.aspx?SourceID=101"));
    // Progress 50 of 100 shows as 5000 on the window progress bar, whose scale runs from 0 to
    // 10000.
    shadowOf(web).getWebChromeClient().onProgressChanged(web, 50);
    ProgressBar bar = (ProgressBar)viewer.getWindow().getDecorView().findViewById(viewer.getResources().getIdentifier("progress_horizontal", "id", "android"));
    assertEquals(5000, bar.getProgress());
    View controls = viewer.findViewById(R.id.viewer_controls);
    // After a tap the controls hide within 4 seconds of looper time; the next tap brings them
    // back.
    tap(web);
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
    assertEquals(View.GONE, controls.getVisibility());
    tap(web);
    assertEquals(View.VISIBLE, controls.getVisibility());
    // An error shows the fail string, a colon and the description.
    shadowOf(web).getWebViewClient().onReceivedError(web, -2, "Host not found", "");
    assertEquals(viewer.getString(R.string.fail) + ": Host not found", ShadowToast.getTextOfLatestToast());
    viewer.findViewById(R.id.viewer_action).performClick();
    ListView actions = (ListView)viewer.findViewById(R.id.viewer_actions);
    assertEquals(View.VISIBLE, actions.getVisibility());
    // The first action starts main; the second saves the image.
    actions.getAdapter().getView(0, null, actions).performClick();
    assertEquals(main.class.getName(), shadowOf(viewer).getNextStartedActivity().getComponent().getClassName());
    actions.getAdapter().getView(1, null, actions).performClick();
    await(() -> ShadowToast.getTextOfLatestToast().startsWith(viewer.getString(R.string.image_saved)));
    // The image is saved as the source id under the app's external Pictures directory.
    assertTrue(new File(viewer.getExternalFilesDir(android.os.Environment.DIRECTORY_PICTURES), "101.png").length() > 0);
    viewer.findViewById(R.id.viewer_close).performClick();
    assertTrue(viewer.isFinishing());
  }

  @Test
  public void browserDownloadAsksFirst() throws Exception
  {
    BaseActivity page = Robolectric.buildActivity(BaseActivity.class, openModule("Browser")).setup().get();
    InnerWebView view = (InnerWebView)page.slideLayout.getChildAt(0);
    // A download first asks with download_dialog.
    shadowOf(view.webView).getDownloadListener().onDownloadStart(SERVER + "/img/blue.png", "", "", "image/png", 100);
    AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
    assertEquals(page.getString(R.string.download_dialog), shadowOf(ask).getMessage().toString());
    ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    // After OK, one request reaches DownloadManager.
    shadowOf(Looper.getMainLooper()).idle();
    DownloadManager manager = (DownloadManager)page.getSystemService(Context.DOWNLOAD_SERVICE);
    assertEquals(1, shadowOf(manager).getRequestCount());
  }
}
