package cn.zhui.client2736040;

import static cn.zhui.client2736040.Screens.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.LocalServer;

/** Issue 3, job 6: the HTML5 screen's ad popup, its plugin and its page. */
@RunWith(RobolectricTestRunner.class)
public class PhoneGapTest
{
  private String URL;
  private Intent intent;

  @Before
  public void setUp()
  {
    LocalServer.start();
    URL = OptionsTest.server() + "/utility/Html5.aspx";
  }

  /** Starts the screen and waits for its ad image; null when it shows no ad but its page. */
  private PhoneGap start(boolean ad) throws Exception
  {
    PhoneGap gap = Robolectric.buildActivity(PhoneGap.class, this.intent).setup().get();
    if (ad)
      await(() -> PhoneGap.iconView(gap) != null && PhoneGap.iconView(gap).getDrawable() != null ? "" : null);
    else
      await(() -> loadedUrl(gap));
    return gap;
  }

  private static String loadedUrl(PhoneGap gap)
  {
    return PhoneGap.webView(gap) == null ? null : shadowOf(PhoneGap.webView(gap)).getLastLoadedUrl();
  }

  private static void forgetLastPopup()
  {
    RuntimeEnvironment.getApplication().getSharedPreferences("login", 0).edit().remove("LastAdvPopupDate").commit();
  }

  @Test
  public void adThenPluginAndPage() throws Exception
  {
    this.intent = OptionsTest.openModule(OptionsTest.home("html5-test").get(), "HTML5");
    // a tap on the image (mode 0) launches the ad's action and ends the popup; the page loads after it
    PhoneGap gap = start(true);
    assertEquals(View.VISIBLE, PhoneGap.mainLayout(gap).getVisibility());
    PhoneGap.iconView(gap).performClick();
    assertEquals(View.GONE, PhoneGap.mainLayout(gap).getVisibility());
    assertEquals(BaseActivity.class.getName(), await(() -> shadowOf(gap).getNextStartedActivity()).getComponent().getClassName());
    assertEquals(URL, await(() -> loadedUrl(gap)));
    assertEquals("cn.zhui.client2736040.PhoneGapZhuiPlugin", PhoneGap.webView(gap).pluginManager.services.get("PhoneGapZhuiPlugin"));

    // within intervalMinutes of LastAdvPopupDate the page comes without the ad
    assertNull(PhoneGap.mainLayout(start(false)));

    // dismissOnTouch: a touch beside the image ends the popup
    forgetLastPopup();
    PhoneGap touched = start(true);
    PhoneGap.mainLayout(touched).dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 1, 1, 0));
    assertEquals(View.GONE, PhoneGap.mainLayout(touched).getVisibility());
    assertEquals(URL, await(() -> loadedUrl(touched)));

    // untouched, the popup fades out by itself after dismissDelay
    forgetLastPopup();
    PhoneGap waited = start(true);
    // the fade-out is posted (with its delay) just before LastAdvPopupDate is stored
    await(() -> RuntimeEnvironment.getApplication().getSharedPreferences("login", 0).getString("LastAdvPopupDate", null));
    shadowOf(Looper.getMainLooper()).idle();
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(server.UtilityApi.state.getJSONObject("ad").getInt("dismissDelay")));
    assertEquals(View.GONE, PhoneGap.mainLayout(waited).getVisibility());
    assertEquals(URL, await(() -> loadedUrl(waited)));
  }
}
