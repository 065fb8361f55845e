package cn.zhui.client2736040;

import static cn.zhui.client2736040.Screens.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import java.time.Duration;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.LocalServer;
import unnamed.HttpUtil;

/** The HTML5 screen's ad popup, its plugin and its page. */
@RunWith(RobolectricTestRunner.class)
public class PhoneGapTest
{
  private Intent intent;

  @Before
  public void setUp()
  {
    LocalServer.start();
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
    JSONObject user = new JSONObject(HttpUtil.request(RuntimeEnvironment.getApplication(), OptionsTest.server() + "/passport/UserRegAuto.aspx?DevName=test", 0, false, false));
    this.intent = OptionsTest.openModule(OptionsTest.home(user.getString("loginString")).get(), "HTML5");
    // a tap on the image (mode 0) launches the ad's action and ends the popup; the page loads after it
    PhoneGap gap = start(true);
    assertEquals(View.VISIBLE, PhoneGap.mainLayout(gap).getVisibility());
    PhoneGap.iconView(gap).performClick();
    assertEquals(View.GONE, PhoneGap.mainLayout(gap).getVisibility());
    assertEquals(BaseActivity.class.getName(), await(() -> shadowOf(gap).getNextStartedActivity()).getComponent().getClassName());
    String page = await(() -> loadedUrl(gap));
    // the page is asked for with the login: the server greets the user by name
    assertTrue(HttpUtil.request(gap, page, 0, false, false).contains("<p>" + user.getString("username") + "</p>"));
    assertEquals("cn.zhui.client2736040.PhoneGapZhuiPlugin", PhoneGap.webView(gap).pluginManager.services.get("PhoneGapZhuiPlugin"));

    // within intervalMinutes of LastAdvPopupDate the page comes without the ad
    assertNull(PhoneGap.mainLayout(start(false)));

    // dismissOnTouch: a touch beside the image ends the popup
    forgetLastPopup();
    PhoneGap touched = start(true);
    PhoneGap.mainLayout(touched).dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 1, 1, 0));
    assertEquals(View.GONE, PhoneGap.mainLayout(touched).getVisibility());
    assertEquals(page, await(() -> loadedUrl(touched)));

    // untouched, the popup fades out by itself after dismissDelay
    forgetLastPopup();
    PhoneGap waited = start(true);
    // the fade-out is posted (with its delay) just before LastAdvPopupDate is stored
    await(() -> RuntimeEnvironment.getApplication().getSharedPreferences("login", 0).getString("LastAdvPopupDate", null));
    shadowOf(Looper.getMainLooper()).idle();
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(server.UtilityApi.state.getJSONObject("ad").getInt("dismissDelay")));
    assertEquals(View.GONE, PhoneGap.mainLayout(waited).getVisibility());
    assertEquals(page, await(() -> loadedUrl(waited)));

    // an ad of another mode shows no popup, and the page still loads
    forgetLastPopup();
    server.UtilityApi.state.getJSONObject("ad").put("mode", 2);
    try
    {
      assertEquals(page, loadedUrl(start(false)));
    }
    finally
    {
      server.UtilityApi.state.getJSONObject("ad").put("mode", 0);
    }
  }
}
