/*
 * Tests the options menu, the local settings screen, the update check and log out, all run under
 * Robolectric against the local server. setUp starts the server and registers a device account,
 * and every test can use that account's login string. The helpers home, openModule, options and
 * row build screens and bind menu rows the way the list does. Each test taps a view and then polls
 * with await for the activity, dialog or toast that results. Tests that stop the server start it
 * again in finally, because the next test's setUp registers through it.
 */
package cn.zhui.client2736040;

import static cn.zhui.client2736040.Screens.await;
import static cn.zhui.client2736040.Screens.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.preference.Preference;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import server.LocalServer;
import server.UtilityApi;
import unnamed.AppConfig;
import unnamed.HttpUtil;
import unnamed.ModulePage;

/** The options menu, local settings, the update check and log out. */
@RunWith(RobolectricTestRunner.class)
public class OptionsTest
{
  @Before
  public void setUp() throws Exception
  {
    // The server has to be running before the registration request just below can reach it.
    LocalServer.start();
    // a device account of the server, as main's auto-register makes it
    AppConfig.loginString = new JSONObject(HttpUtil.request(RuntimeEnvironment.getApplication(), OptionsTest.server() + "/passport/UserRegAuto.aspx?DevName=test", 0, false, false)).getString("loginString");
  }

  /** The local server's address (server_url). */
  static String server()
  {
    return RuntimeEnvironment.getApplication().getString(R.string.server_url);
  }

  /** Starts main logged in as loginstr, with no notice newer than the server's to show. */
  static ActivityController<main> home(String loginstr)
  {
    // commit writes the value before the activity is built, unlike apply, so main starts with this
    // login in place.
    RuntimeEnvironment.getApplication().getSharedPreferences("login", 0).edit().putString("loginstr", loginstr).commit();
    // An id of 999999 makes the server's notices count as already seen. The latest-dialog checks
    // in these tests then meet no notice dialog.
    RuntimeEnvironment.getApplication().getSharedPreferences("cn.zhui.client2736040_preferences", 0).edit().putString("NotifyLastID", "999999").commit();
    // setup() runs create, start and resume and attaches the window, so the activity's views can
    // take clicks at once.
    return Robolectric.buildActivity(main.class).setup();
  }

  /** Taps the home module titled title on main and gives the intent it starts. */
  static Intent openModule(main home, String title) throws Exception
  {
    // await keeps idling the main looper until the module's text view exists. The click goes to
    // that text's parent, the cell that holds the tap handling.
    View text = await(() -> find(main.getModuleBuilder(home), title));
    ((View)text.getParent()).performClick();
    // getNextStartedActivity takes the intent off the shadow's queue, so each started intent can
    // be read only once.
    return await(() -> shadowOf(home).getNextStartedActivity());
  }

  /** A newer dialog than before, or a newer toast text than the one given. */
  private static AlertDialog newDialog(AlertDialog before) throws Exception
  {
    // Returns a dialog only when it differs by identity from before. With before null, any shown
    // dialog counts.
    return await(() -> ShadowAlertDialog.getLatestAlertDialog() != before ? ShadowAlertDialog.getLatestAlertDialog() : null);
  }

  /**
   * Builds the menu from intent and polls until the list has an adapter, so callers can bind rows
   * right away.
   */
  private static OptionListActivity options(Intent intent) throws Exception
  {
    OptionListActivity activity = Robolectric.buildActivity(OptionListActivity.class, intent).setup().get();
    await(() -> activity.listView.getAdapter());
    return activity;
  }

  /** Row position of the options menu, bound as the list binds it. */
  private static View row(OptionListActivity activity, int position)
  {
    // A null convertView makes the adapter inflate and bind a fresh row on every call. Clicks on
    // that row run the handlers the adapter attaches, and two calls never return the same view.
    return activity.listView.getAdapter().getView(position, null, activity.listView);
  }

  /**
   * As the assertions show, the seven rows are about (0), account (1), local settings (2), update
   * check (3), a server page (4), notices (5) and log out (6).
   */
  @Test
  public void optionRowsDoWhatTheirTypeSays() throws Exception
  {
    // main's title menu button opens the options menu
    main home = home(AppConfig.loginString).get();
    home.findViewById(R.id.titlePopMenu).performClick();
    OptionListActivity activity = options(shadowOf(home).getNextStartedActivity());
    ListAdapter adapter = activity.listView.getAdapter();
    assertEquals(7, adapter.getCount());
    assertEquals("Account", ((TextView)row(activity, 1).findViewById(R.id.option_label)).getText().toString());
    assertEquals(R.drawable.icon_menu1, shadowOf(((ImageView)row(activity, 1).findViewById(R.id.item_icon)).getDrawable()).getCreatedFromResId());

    row(activity, 0).performClick();
    Intent about = await(() -> shadowOf(activity).getNextStartedActivity());
    assertEquals(BaseActivity.class.getName(), about.getComponent().getClassName());
    assertEquals("About", ((ModulePage)about.getSerializableExtra("ModulePage")).title);
    row(activity, 2).performClick();
    assertEquals(LocalSettingsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    row(activity, 4).performClick();
    // Row 4 opens a view intent whose data is the pageUrl held in the server's utility state.
    assertEquals(UtilityApi.state.getString("pageUrl"), shadowOf(activity).getNextStartedActivity().getDataString());
    row(activity, 5).performClick();
    // Row 5 shows the message of the last entry in the server's notices array.
    assertEquals(server.ApnsApi.state.getJSONArray("notices").getJSONObject(server.ApnsApi.state.getJSONArray("notices").length() - 1).getString("message"), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    // With a login stored, the account row asks first, and confirming opens ManageAccountActivity.
    row(activity, 1).performClick();
    ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    assertEquals(ManageAccountActivity.class.getName(), await(() -> shadowOf(activity).getNextStartedActivity()).getComponent().getClassName());
    // Once loginstr is removed, the same row counts the user as logged out: it asks login_or_reg
    // and confirming opens LoginActivity.
    activity.getSharedPreferences("login", 0).edit().remove("loginstr").commit();
    row(activity, 1).performClick();
    assertEquals(activity.getString(R.string.login_or_reg), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    assertEquals(LoginActivity.class.getName(), await(() -> shadowOf(activity).getNextStartedActivity()).getComponent().getClassName());
    // Only the confirm text is checked here; what a confirmed log out does is tested in
    // logOutEndsTheSessionAndAnswers10099.
    row(activity, 6).performClick();
    assertEquals(activity.getString(R.string.login_confirm_logout), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());

    // from the profile page with HideAccount: no account row, and its icon is skipped
    OptionListActivity hidden = options(new Intent().putExtra("HideAccount", true));
    // Six rows, and the row that moves into position 1 carries icon_menu2 rather than icon_menu1.
    assertEquals(6, hidden.listView.getAdapter().getCount());
    assertEquals(R.drawable.icon_menu2, shadowOf(((ImageView)row(hidden, 1).findViewById(R.id.item_icon)).getDrawable()).getCreatedFromResId());
  }

  /**
   * Each change must be accepted, must land in the default preferences and must update the
   * summary. Switching bgnotification off stops CheckNewService and switching it on starts it. A
   * new interval stops the service and starts it again.
   */
  @Test
  public void settingsAreStoredAndRestartTheService() throws Exception
  {
    LocalSettingsActivity activity = Robolectric.buildActivity(LocalSettingsActivity.class).setup().get();
    SharedPreferences prefs = activity.getSharedPreferences("cn.zhui.client2736040_preferences", 0);
    CheckBoxPreference bg = (CheckBoxPreference)activity.findPreference("bgnotification");
    change(bg, false);
    assertFalse(prefs.getBoolean("bgnotification", true));
    assertEquals(activity.getString(R.string.bgnotification_disable), bg.getSummary());
    assertEquals(CheckNewService.class.getName(), shadowOf(activity).getNextStoppedService().getComponent().getClassName());
    change(bg, true);
    assertEquals(CheckNewService.class.getName(), shadowOf(activity).getNextStartedService().getComponent().getClassName());

    ListPreference interval = (ListPreference)activity.findPreference("interval");
    change(interval, "30");
    assertEquals("30", prefs.getString("interval", ""));
    // The interval value "30" is summarised as "30 minutes".
    assertEquals("30 minutes", interval.getSummary());
    assertEquals(CheckNewService.class.getName(), shadowOf(activity).getNextStoppedService().getComponent().getClassName());
    assertEquals(CheckNewService.class.getName(), shadowOf(activity).getNextStartedService().getComponent().getClassName());

    // starttime and endtime hold hours as strings, so endtime "7" is summarised as "7:00".
    change(activity.findPreference("starttime"), "23");
    change(activity.findPreference("endtime"), "7");
    change(activity.findPreference("vibrate"), false);
    assertEquals("23", prefs.getString("starttime", ""));
    assertEquals("7:00", activity.findPreference("endtime").getSummary());
    assertFalse(prefs.getBoolean("vibrate", true));
    assertEquals(activity.getString(R.string.vibrate_off), activity.findPreference("vibrate").getSummary());
  }

  /**
   * Calls the registered listener directly, as a user's change would. assertTrue makes a rejected
   * value fail the test here instead of at a later assertion.
   */
  private static void change(Preference preference, Object value)
  {
    assertTrue(preference.getOnPreferenceChangeListener().onPreferenceChange(preference, value));
  }

  /**
   * Three outcomes are checked. A newer version gives a dialog with the release date, and its
   * positive button opens the release url. An equal version gives a toast. A stopped server gives
   * the network-error toast.
   */
  @Test
  public void updateCheckShowsNewerVersionNoneOrError() throws Exception
  {
    OptionListActivity activity = options(new Intent());
    row(activity, 3).performClick();
    AlertDialog dialog = newDialog(null);
    assertTrue(shadowOf(dialog).getMessage().toString().contains(UtilityApi.state.getJSONObject("update").getString("date")));
    dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    assertEquals(UtilityApi.state.getJSONObject("update").getString("url"), await(() -> shadowOf(activity).getNextStartedActivity()).getDataString());

    // release is the live object the server answers from, so put changes the next reply. The
    // original version is kept so that finally can put it back.
    JSONObject release = UtilityApi.state.getJSONObject("update");
    String version = release.getString("version");
    // the same version as 1.0, compared part by part as numbers
    release.put("version", "1.00");
    try
    {
      row(activity, 3).performClick();
      // Waits for any toast text to appear, then checks its prefix.
      await(() -> ShadowToast.getTextOfLatestToast());
      assertTrue(ShadowToast.getTextOfLatestToast().startsWith("You have the newest version"));
    }
    finally
    {
      release.put("version", version);
    }

    // With the server stopped, the update request fails. finally restarts it even if the await
    // times out.
    LocalServer.stop();
    try
    {
      row(activity, 3).performClick();
      // The lambda gives "" only once the latest toast is the network error. Otherwise await polls
      // until it throws "timed out".
      await(() -> activity.getString(R.string.common_network_error).equals(ShadowToast.getTextOfLatestToast()) ? "" : null);
    }
    finally
    {
      LocalServer.start();
    }
  }

  /**
   * Confirming log out ends the server session, finishes with result code 10099 and clears the
   * app's login state.
   */
  @Test
  public void logOutEndsTheSessionAndAnswers10099() throws Exception
  {
    String login = AppConfig.loginString;
    RuntimeEnvironment.getApplication().getSharedPreferences("login", 0).edit().putString("loginstr", login).commit();
    // primaryUserId and loggedIn are set to values the log out should clear, so the assertions
    // below can see them change.
    MyApplication.primaryUserId = "10000";
    // isFromUserInfo is passed in and comes back in the result intent.
    OptionListActivity activity = options(new Intent().putExtra("isFromUserInfo", true));
    MyApplication.loggedIn = true;
    row(activity, 6).performClick();
    ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    // The activity finishes only after the logout answer, so await polls for isFinishing.
    await(() -> activity.isFinishing() ? "" : null);
    assertEquals(10099, shadowOf(activity).getResultCode());
    assertTrue(shadowOf(activity).getResultIntent().getBooleanExtra("isFromUserInfo", false));
    assertEquals(activity.getString(R.string.common_opt_succ), ShadowToast.getTextOfLatestToast());
    assertFalse(MyApplication.loggedIn);
    // the app forgets the login: the account row offers log in, the phone login's user buttons ask for it
    assertEquals("", AppConfig.loginString);
    assertNull(MyApplication.primaryUserId);
    row(activity, 1).performClick();
    assertEquals(activity.getString(R.string.login_or_reg), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    // the session is gone: the server refuses a second log out
    assertFalse(new JSONObject(HttpUtil.request(activity, OptionsTest.server() + "/weshop/login/WsUserLogout.aspx?LoginStr=" + login, 0, false, false)).getJSONObject("StatusInfo").getBoolean("success"));
  }

  /**
   * When the logout request fails, the user gets the network-error toast, the progress dialog is
   * dismissed and the menu stays open.
   */
  @Test
  public void logOutWithServerDownClosesTheProgress() throws Exception
  {
    OptionListActivity activity = options(new Intent());
    LocalServer.stop();
    try
    {
      row(activity, 6).performClick();
      ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
      await(() -> activity.getString(R.string.common_network_error).equals(ShadowToast.getTextOfLatestToast()) ? "" : null);
      // getProgressDialog exposes the activity's progress dialog, which must not stay showing
      // after the failure.
      assertFalse(OptionListActivity.getProgressDialog(activity).isShowing());
      assertFalse(activity.isFinishing());
    }
    finally
    {
      LocalServer.start();
    }
  }
}
