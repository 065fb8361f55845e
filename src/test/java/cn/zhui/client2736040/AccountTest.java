/*
 * Robolectric tests of login, registration, logout, password change, username change and the
 * account screens, each run against LocalServer. The submit helper starts a screen, fills its
 * fields, clicks its button and waits until the screen finishes or shows a toast; the assertions
 * then check the finish state, the toast text and the session kept in the "login"
 * SharedPreferences and AppConfig.loginString. Tests that create accounts add System.nanoTime() to
 * the user name, so a name is never reused across tests.
 */
package cn.zhui.client2736040;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import server.LocalServer;
import unnamed.AppConfig;

@RunWith(RobolectricTestRunner.class)
public class AccountTest
{
  /**
   * The "login" preferences file, opened with mode 0 (MODE_PRIVATE), where the app keeps loginstr,
   * username and password.
   */
  private SharedPreferences prefs;

  @Before
  public void setUp()
  {
    // Started before every test, so each test can call the server without ordering assumptions.
    LocalServer.start();
    prefs = RuntimeEnvironment.getApplication().getSharedPreferences("login", 0);
  }

  private static void waitFor(BooleanSupplier condition) throws Exception
  {
    // Polls at most 100 times with 50 ms sleeps, about five seconds, then returns silently; the
    // caller's assertions report the timeout. Each round idles the main looper so posted toasts
    // and finish() calls take effect.
    for (int i = 0; i < 100 && !condition.getAsBoolean(); i++)
    {
      Thread.sleep(50);
      shadowOf(Looper.getMainLooper()).idle();
    }
  }

  /** Starts the screen as its callers do, fills its fields with texts and taps the button. */
  private static <T extends Activity> T submit(Class<T> screen, int button, int[] fields, String... texts) throws Exception
  {
    // The "isExtends" extra is set to true, as the user info settings listener also does for
    // OptionListActivity.
    T activity = Robolectric.buildActivity(screen, new Intent().putExtra("isExtends", true)).setup().get();
    // Fields and texts are paired by index, so texts needs at least as many entries as fields or
    // this throws ArrayIndexOutOfBoundsException.
    for (int i = 0; i < fields.length; i++)
      ((EditText) activity.findViewById(fields[i])).setText(texts[i]);
    // Cleared first so the wait below reacts only to a toast from this click.
    ShadowToast.reset();
    activity.findViewById(button).performClick();
    waitFor(() -> activity.isFinishing() || ShadowToast.getLatestToast() != null);
    // the change screens show the server's message before they finish
    Thread.sleep(200);
    shadowOf(Looper.getMainLooper()).idle();
    return activity;
  }

  private static LoginActivity login(String user, String password) throws Exception
  {
    return submit(LoginActivity.class, R.id.login_submit, new int[] { R.id.login_username, R.id.login_password }, user, password);
  }

  private static RegActivity register(String user, String password) throws Exception
  {
    return submit(RegActivity.class, R.id.submit_button, new int[] { R.id.username_box, R.id.password_box }, user, password);
  }

  /**
   * Clicks a button on the most recent AlertDialog, then idles the main looper so the button's
   * effects are visible to the next assertion.
   */
  private static void tap(int button)
  {
    ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(button).performClick();
    shadowOf(Looper.getMainLooper()).idle();
  }

  @Test
  public void loginChecksPasswordStoresLoginAndAnswersOk() throws Exception
  {
    // An empty password is refused with no toast at all, so the screen stays open.
    assertFalse(login("demo", "").isFinishing());
    assertNull(ShadowToast.getLatestToast());
    assertFalse(login("demo", "wrong").isFinishing());
    assertEquals("Wrong user name or password", ShadowToast.getTextOfLatestToast());
    LoginActivity activity = login("demo", "123456");
    assertTrue(activity.isFinishing());
    assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    // The session for demo is stored in preferences and in AppConfig.loginString alike, under the
    // same value the local server returns.
    assertEquals("demo0000login0000", prefs.getString("loginstr", ""));
    assertEquals("demo", prefs.getString("username", ""));
    assertEquals("demo0000login0000", AppConfig.loginString);
  }

  @Test
  public void registerCreatesAccountAndRefusesTakenName() throws Exception
  {
    String name = "reg" + System.nanoTime();
    // As with login, an empty password makes no toast and keeps the screen open.
    assertFalse(register(name, "").isFinishing());
    assertNull(ShadowToast.getLatestToast());
    RegActivity activity = register(name, "pw1");
    assertTrue(activity.isFinishing());
    assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    assertEquals(name, prefs.getString("username", ""));
    assertEquals(AppConfig.loginString, prefs.getString("loginstr", ""));
    // Registering the same name again keeps the screen open and shows the server's refusal text.
    assertFalse(register(name, "pw2").isFinishing());
    assertEquals("The user name is taken", ShadowToast.getTextOfLatestToast());
    assertTrue(login(name, "pw1").isFinishing());
  }

  @Test
  public void loginAfterLogOutOpensTheSessionAgain() throws Exception
  {
    String name = "out" + System.nanoTime();
    register(name, "pw");
    OptionListActivity menu = Robolectric.buildActivity(OptionListActivity.class).setup().get();
    // Row 6 of the option menu is built straight from the adapter and clicked; its dialog is then
    // confirmed, and the menu is awaited until it finishes.
    Screens.await(() -> menu.listView.getAdapter()).getView(6, null, menu.listView).performClick();
    tap(DialogInterface.BUTTON_POSITIVE);
    Screens.await(menu::isFinishing);
    assertTrue(login(name, "pw").isFinishing());
    // the server knows the user again
    int[] fields = { R.id.change_pwd_old, R.id.change_pwd_new };
    // A password change, which needs a valid session, succeeds only if the fresh login was
    // accepted.
    assertTrue(submit(ChangePasswordActivity.class, R.id.change_pwd_save, fields, "pw", "new").isFinishing());
  }

  @Test
  public void manageAccountRowsOpenTheirScreens()
  {
    ManageAccountActivity activity = Robolectric.buildActivity(ManageAccountActivity.class).setup().get();
    ListView list = activity.listView;
    // Rows 0 to 3 must open these screens in this order; row 1's label is checked against the
    // change password title first.
    Class<?>[] screens = { ChangeUsernameActivity.class, ChangePasswordActivity.class, LoginActivity.class, UserInfoActivity.class };
    assertEquals(activity.getString(R.string.change_password_title), list.getAdapter().getItem(1));
    for (int i = 0; i < screens.length; i++)
    {
      shadowOf(list).performItemClick(i);
      // getNextStartedActivity takes the latest started intent off the queue, so each row's intent
      // is checked on its own.
      assertEquals(screens[i].getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
  }

  @Test
  public void changePasswordChecksOldOneAndSetsNewOne() throws Exception
  {
    String name = "psw" + System.nanoTime();
    register(name, "old");
    int[] fields = { R.id.change_pwd_old, R.id.change_pwd_new };
    assertFalse(submit(ChangePasswordActivity.class, R.id.change_pwd_save, fields, "bad", "new").isFinishing());
    assertEquals("Wrong password", ShadowToast.getTextOfLatestToast());
    // Seeds the stored password as "old" before the change, so the empty value asserted afterwards
    // shows the change cleared it.
    prefs.edit().putString("password", "old").commit();
    assertTrue(submit(ChangePasswordActivity.class, R.id.change_pwd_save, fields, "old", "new").isFinishing());
    assertEquals("Password changed", ShadowToast.getTextOfLatestToast());
    assertEquals("", prefs.getString("password", "x"));
    // Only the new password still logs in after the change.
    assertFalse(login(name, "old").isFinishing());
    assertTrue(login(name, "new").isFinishing());
  }

  @Test
  public void changeUsernameRenamesAndStoresNewLogin() throws Exception
  {
    String name = "name" + System.nanoTime();
    register(name, "pw");
    String oldLogin = AppConfig.loginString;
    int[] fields = { R.id.change_name_password, R.id.change_name_new };
    assertTrue(submit(ChangeUsernameActivity.class, R.id.change_name_save, fields, "pw", name + "b").isFinishing());
    assertEquals("User name changed", ShadowToast.getTextOfLatestToast());
    assertEquals(name + "b", prefs.getString("username", ""));
    // The rename yields a new login string, and that new string is what preferences now hold.
    assertFalse(oldLogin.equals(AppConfig.loginString));
    assertEquals(AppConfig.loginString, prefs.getString("loginstr", ""));
    assertTrue(login(name + "b", "pw").isFinishing());
  }

  @Test
  public void userCardShowsLoginAndOffersLogoutOrLogin()
  {
    // Seeds a logged-in demo session with an empty stored password, which the card shows as the
    // no-password text.
    prefs.edit().putString("loginstr", "demo0000login0000").putString("username", "demo").putString("password", "").commit();
    UserInfoActivity activity = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
    assertEquals("User name：demo", ((TextView) activity.findViewById(R.id.userinfo_username)).getText().toString());
    assertEquals("Password：" + activity.getString(R.string.userinfo_password_nopass),
        ((TextView) activity.findViewById(R.id.userinfo_password)).getText().toString());
    // With a session stored, the top button's confirmation clears loginstr and finishes the card.
    activity.findViewById(R.id.userinfo_account_top_button).performClick();
    tap(DialogInterface.BUTTON_POSITIVE);
    assertEquals("", prefs.getString("loginstr", "x"));
    assertTrue(activity.isFinishing());

    // With no session left, the same button's dialog offers login on its positive button and
    // registration on its neutral button.
    activity = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
    activity.findViewById(R.id.userinfo_account_top_button).performClick();
    tap(DialogInterface.BUTTON_POSITIVE);
    assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    tap(DialogInterface.BUTTON_NEUTRAL);
    assertEquals(RegActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
  }
}
