/*
 * Tests the member screens that the entries of the server's "member" page open: phone login, the
 * profile page, the personal center and the friend feed. Before each test, setUp starts the local
 * server, sets a fixed login string, clears the primary user id and gives user 10000 four earlier
 * sign-ins. open finds an entry by its group title, launches its first action from a blank home
 * activity and builds the started screen as a BaseActivity. The local await runs due main-looper
 * work and also sleeps in real time on each round.
 */
package cn.zhui.client2736040;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import java.time.Duration;
import java.time.LocalDate;
import java.util.function.Supplier;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import cn.zhui.client2736040.component.PagedListView;
import cn.zhui.client2736040.view.PersonDetailPageView;
import cn.zhui.client2736040.view.WeShopPersonalCenterView;
import server.HomeApi;
import server.LocalServer;
import server.MemberApi;
import server.PassportApi;
import server.WeshopLoginApi;
import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.AppConfig;
import unnamed.HtmlPageInfo;
import unnamed.ModulePage;

/** The member views, opened from the server's "Member" home module. */
@RunWith(RobolectricTestRunner.class)
public class MemberTest
{
  /**
   * The blank activity that every launch starts from; its shadow collects the started intents.
   */
  private Activity home;

  @Before
  public void setUp() throws Exception
  {
    LocalServer.start();
    // A fixed login string, so the screens' requests carry a login.
    AppConfig.loginString = "demo0000login0000";
    // Cleared so that no user id is carried over from an earlier test.
    MyApplication.primaryUserId = null;
    // User 10000 starts with 4 sign-ins and a last sign-in before today, so the count reads 4 and
    // a sign-in today still counts.
    MemberApi.state.getJSONObject("signIns").put("10000", new JSONObject().put("count", 4).put("last", "2000-01-01"));
    home = Robolectric.buildActivity(Activity.class).setup().get();
  }

  /** Runs the main looper until value gives something other than null or false. */
  private static <T> T await(Supplier<T> value) throws Exception
  {
    // Runs up to 200 rounds of 50 ms looper time plus a 50 ms sleep, about 10 s of each, before
    // failing.
    for (int i = 0; i < 200; i++)
    {
      // idleFor moves the paused main looper's clock forward and runs whatever falls due, such as
      // posted UI updates and timers.
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
      T t = value.get();
      // Serves both kinds of supplier: a Boolean condition ends on true, and any other value ends
      // once it is not null.
      if (t != null && !Boolean.FALSE.equals(t))
        return t;
      // The sleep gives work on other threads real time to finish between polls.
      Thread.sleep(50);
    }
    throw new AssertionError("timed out");
  }

  /** Launches the action of the member module page's entry title and opens the screen it starts. */
  private BaseActivity open(String title) throws Exception
  {
    // Unlike launch in MediaPlayerTest, this matches the group's own title, and the page key is
    // "member".
    JSONArray groups = HomeApi.state.getJSONObject("pages").getJSONObject("member").getJSONArray("groups");
    for (int i = 0; i < groups.length(); i++)
      if (groups.getJSONObject(i).getString("title").equals(title))
        ActionLauncher.launch(home, new ActionItem(groups.getJSONObject(i).getJSONArray("actions").getJSONObject(0)), null);
    // Whatever class the intent names, the screen is built as a BaseActivity.
    return Robolectric.buildActivity(BaseActivity.class, await(() -> shadowOf(home).getNextStartedActivity())).setup().get();
  }

  /** Scrolls the list as a finger would, to its last row. */
  private static void scrollToEnd(ListView list)
  {
    // Stops after 50 half-height scrolls or once the last row is visible. scrollListBy moves the
    // rows as a drag would, so the list's scroll listener sees each step.
    for (int i = 0; i < 50 && list.getLastVisiblePosition() < list.getCount() - 1; i++)
      list.scrollListBy(list.getHeight() / 2);
  }

  /** The next screen that activity started for result 60234 (the list also holds plain starts). */
  private static Intent forResult(Activity activity) throws Exception
  {
    // Each poll takes one entry off the shadow's queue, so plain starts and other request codes
    // seen first are dropped.
    return await(() -> {
      ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
      return started != null && started.requestCode == 60234 ? started.intent : null;
    });
  }

  private static String text(Activity activity, int id)
  {
    return ((TextView)activity.findViewById(id)).getText().toString();
  }

  @Test
  public void phoneLoginSendsCodeAndLogsInWithIt() throws Exception
  {
    // logged in as a device account
    home.getSharedPreferences("login", 0).edit().putString("username", "u10099").putString("password", "pw10099").commit();
    // With only the device account stored, the first button shows the require_login toast.
    BaseActivity page = open("Phone login");
    page.findViewById(R.id.phone_login_first).performClick();
    assertEquals(page.getString(R.string.require_login), ShadowToast.getTextOfLatestToast());
    View send = page.findViewById(R.id.phone_login_send);
    // The validation order traced: an empty phone gives require_phone, 10 digits give
    // require_phone_format, and 11 digits send the code.
    send.performClick();
    assertEquals(page.getString(R.string.require_phone), ShadowToast.getTextOfLatestToast());
    ((EditText)page.findViewById(R.id.phone_login_phone)).setText("1391234567");
    send.performClick();
    assertEquals(page.getString(R.string.require_phone_format), ShadowToast.getTextOfLatestToast());
    ((EditText)page.findViewById(R.id.phone_login_phone)).setText("13912345678");
    send.performClick();
    // Right after a valid send the button is disabled, and its text then counts down as "Resend in
    // ...".
    assertFalse(send.isEnabled());
    // The server keeps the code it issued for each phone, and the test reads it from there.
    String code = await(() -> WeshopLoginApi.codes.get("13912345678"));
    await(() -> text(page, R.id.phone_login_send).startsWith("Resend in "));
    ((EditText)page.findViewById(R.id.phone_login_code)).setText("x" + code);
    // Prefixing "x" makes a wrong code, which the server answers with the "Wrong code" toast.
    page.findViewById(R.id.phone_login_submit).performClick();
    await(() -> "Wrong code".equals(ShadowToast.getTextOfLatestToast()));
    ((EditText)page.findViewById(R.id.phone_login_code)).setText(code);
    page.findViewById(R.id.phone_login_submit).performClick();
    await(() -> page.isFinishing());
    // After success, the login string saved in preferences must be the one the app now uses, and
    // the newest server user is named after the phone.
    String login = page.getSharedPreferences("login", 0).getString("loginstr", "");
    assertEquals(login, AppConfig.loginString);
    assertEquals("13912345678", PassportApi.state.getJSONArray("users").getJSONObject(PassportApi.state.getJSONArray("users").length() - 1).getString("username"));
    // the user card shows the phone's account, which has no password
    UserInfoActivity card = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
    // A freshly built card reads the new login; the phone account has no password, so the nopass
    // text shows.
    assertEquals("User name：13912345678", text(card, R.id.userinfo_username));
    assertEquals("Password：" + card.getString(R.string.userinfo_password_nopass), text(card, R.id.userinfo_password));
    page.findViewById(R.id.phone_login_first).performClick();
    // Now logged in, the same button starts a screen whose ActionItem has action type 232.
    assertEquals(232, ((ActionItem)await(() -> shadowOf(page).getNextStartedActivity()).getSerializableExtra("ActionItem")).actionType);
  }

  @Test
  public void profilePageShowsUserAndOpensItsActions() throws Exception
  {
    BaseActivity page = open("My profile");
    await(() -> "demo".equals(text(page, R.id.userinfo_name)));
    // The first entry is labelled "News" and opens that module page; entry 4 opens "Services".
    assertEquals("News", text(page, R.id.userinfo_entry1));
    page.findViewById(R.id.userinfo_entry1).performClick();
    assertEquals("News", ((ModulePage)await(() -> shadowOf(page).getNextStartedActivity()).getSerializableExtra("ModulePage")).title);
    page.findViewById(R.id.userinfo_entry4).performClick();
    assertEquals("Services", ((ModulePage)await(() -> shadowOf(page).getNextStartedActivity()).getSerializableExtra("ModulePage")).title);
    page.findViewById(R.id.userinfo_view_profile).performClick();
    Intent person = await(() -> shadowOf(page).getNextStartedActivity());
    // The profile link opens an HTML page titled with the user name, whose screen holds a
    // PersonDetailPageView.
    assertEquals("demo", ((HtmlPageInfo)person.getSerializableExtra("HtmlPageInfo")).title);
    assertTrue(Robolectric.buildActivity(BaseActivity.class, person).setup().get().slideLayout.getChildAt(0) instanceof PersonDetailPageView);
    page.findViewById(R.id.userinfo_filter5).performClick();
    // Orders open for a result with the filter as the action parameter; user data opens for a
    // result carrying a FriendDynamic extra.
    Intent orders = forResult(page);
    assertEquals("FilterType=5", ((ActionItem)orders.getSerializableExtra("ActionItem")).actionParam);
    page.findViewById(R.id.userinfo_user_data).performClick();
    assertTrue(forResult(page).hasExtra("FriendDynamic"));
    // pulling the header down past the mark loads the page again
    PassportApi.state.getJSONArray("users").getJSONObject(0).put("username", "demo2");
    // The server's user is renamed so that a reload shows on screen.
    View scroll = page.findViewById(R.id.userinfo_scroll);
    // All three events share one timestamp; moving from y 10 to 400 drags 390 px down, which shows
    // the refresh tip before release.
    long t = SystemClock.uptimeMillis();
    scroll.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 150, 10, 0));
    scroll.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 150, 400, 0));
    assertEquals(View.VISIBLE, page.findViewById(R.id.userinfo_refresh_tip).getVisibility());
    // The release starts the reload, so the name turns to demo2.
    scroll.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 150, 400, 0));
    await(() -> "demo2".equals(text(page, R.id.userinfo_name)));
    // The server state is static, so the name is put back for later tests.
    PassportApi.state.getJSONArray("users").getJSONObject(0).put("username", "demo");
    // settings open the options menu, whose log out answers 10099, which closes the page
    page.findViewById(R.id.userinfo_settings).performClick();
    Intent options = forResult(page);
    assertEquals(OptionListActivity.class.getName(), options.getComponent().getClassName());
    assertTrue(options.getBooleanExtra("isFromUserInfo", false) && options.getBooleanExtra("HideAccount", false));
    // Answering the options screen with result code 10099 finishes the page.
    shadowOf(page).receiveResult(options, 10099, null);
    assertTrue(page.isFinishing());
  }

  @Test
  public void personalCenterPagesItsListsAndSignsInOnceADay() throws Exception
  {
    BaseActivity page = open("Personal center");
    // The center view is the first child of the page's slide layout.
    WeShopPersonalCenterView view = (WeShopPersonalCenterView)page.slideLayout.getChildAt(0);
    // The count of 4 comes from setUp's sign-in record.
    assertEquals("Days signed in: 4", text(page, R.id.center_signin_count));
    // The first page holds 20 items; page 2 adds 3 more, so the total becomes 23.
    assertEquals(20, WeShopPersonalCenterView.getFirstItems(view).size());
    PagedListView list = (PagedListView)page.findViewById(R.id.center_list);
    scrollToEnd(list);
    // page 2 is appended without its post that has no text; then the list is all loaded
    await(() -> WeShopPersonalCenterView.getFirstItems(view).size() == 23);
    scrollToEnd(list);
    // The second scroll reaches the end again, and the footer reports that nothing is left to
    // load.
    await(() -> "All loaded".equals(list.footer.getText().toString()));
    // a list the server refuses (logged out meanwhile) closes the loading dialog
    AppConfig.loginString = "";
    page.findViewById(R.id.center_tab_second).performClick();
    await(() -> !WeShopPersonalCenterView.getProgressDialog(view).isShowing());
    AppConfig.loginString = "demo0000login0000";
    page.findViewById(R.id.center_tab_second).performClick();
    // Logged in again, the second tab has no rows and shows the empty view.
    await(() -> page.findViewById(R.id.center_empty).getVisibility() == View.VISIBLE);
    page.findViewById(R.id.center_signin).performClick();
    // Signing in raises the count from 4 to 5 and changes the button text to signin_done.
    await(() -> "Days signed in: 5".equals(text(page, R.id.center_signin_count)));
    assertEquals(page.getString(R.string.signin_done), text(page, R.id.center_signin));
    // LocalDate.toString gives the yyyy-mm-dd form that setUp stored, and the server must now hold
    // today as the last sign-in.
    assertEquals(LocalDate.now().toString(), MemberApi.state.getJSONObject("signIns").getJSONObject("10000").getString("last"));
    // A newly opened center reads the sign-in from the server, so it already shows done and 5.
    BaseActivity again = open("Personal center");
    assertEquals(page.getString(R.string.signin_done), text(again, R.id.center_signin));
    assertEquals("Days signed in: 5", text(again, R.id.center_signin_count));
  }

  @Test
  public void friendFeedShowsARowPerKind() throws Exception
  {
    BaseActivity page = open("Friend feed");
    ListView feed = (ListView)page.slideLayout.getChildAt(0);
    // The four rows show different kinds of post.
    assertEquals(4, feed.getAdapter().getCount());
    // Row 1 shows one image, row 2 shows several with the single image view hidden, and row 3
    // shows its like count.
    View image = feed.getAdapter().getView(1, null, feed).findViewById(R.id.dynamic_image);
    assertEquals(View.VISIBLE, image.getVisibility());
    View three = feed.getAdapter().getView(2, null, feed);
    assertEquals(View.VISIBLE, three.findViewById(R.id.dynamic_images).getVisibility());
    assertEquals(View.GONE, three.findViewById(R.id.dynamic_image).getVisibility());
    assertEquals("Likes 12", ((TextView)feed.getAdapter().getView(3, null, feed).findViewById(R.id.dynamic_likes)).getText().toString());
    ((android.view.ViewGroup)((android.view.ViewGroup)image).getChildAt(0)).getChildAt(0).performClick();
    // The clicked view sits two levels inside dynamic_image, and tapping it opens the image
    // preview for source 501.
    Intent preview = shadowOf(page).getNextStartedActivity();
    assertEquals("cn.zhui.client2736040.ImageViewDialogActivity", preview.getComponent().getClassName());
    assertEquals("501", preview.getStringExtra("SourceID"));
  }
}
