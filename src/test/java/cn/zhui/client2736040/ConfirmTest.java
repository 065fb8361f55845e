/*
 * Checks the confirmation screen, AlertDialogActivity, that the home module "Confirm" starts. The
 * intent main starts is replayed into fresh activities; OK or the back key is pressed on their
 * dialog, and the outcome is read from the Robolectric shadows. ok builds the activity, presses
 * the positive button and idles the main looper, so anything the click posted has run before the
 * caller reads results or started activities. The local-type cases copy the same intent and add
 * only the IsLocal and ActionType extras.
 */
package cn.zhui.client2736040;

import static cn.zhui.client2736040.Screens.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import cn.zhui.client2736040.component.AlertDialogActivity;
import server.LocalServer;

/** An action that must be confirmed asks in AlertDialogActivity first. */
@RunWith(RobolectricTestRunner.class)
public class ConfirmTest
{
  /** Opens AlertDialogActivity with ask and presses OK on its dialog. */
  private static AlertDialogActivity ok(Intent ask)
  {
    AlertDialogActivity activity = Robolectric.buildActivity(AlertDialogActivity.class, ask).setup().get();
    ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    // Idling runs what the click posted before the caller reads the result.
    shadowOf(Looper.getMainLooper()).idle();
    return activity;
  }

  @Test
  public void okRunsTheActionBackCloses() throws Exception
  {
    LocalServer.start();
    // The controller is kept so that a later step can deliver a new intent to the same main
    // activity.
    ActivityController<main> controller = OptionsTest.home("confirm-test");
    main home = controller.get();
    Intent ask = OptionsTest.openModule(home, "Confirm");
    // The module does not open its target directly; its intent goes to the confirmation screen.
    assertEquals(AlertDialogActivity.class.getName(), ask.getComponent().getClassName());

    AlertDialogActivity activity = Robolectric.buildActivity(AlertDialogActivity.class, ask).setup().get();
    AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
    assertEquals("Open the news?", shadowOf(dialog).getMessage().toString());
    dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    // Only after OK does the screen start the news page, a BaseActivity.
    assertEquals(BaseActivity.class.getName(), await(() -> shadowOf(activity).getNextStartedActivity()).getComponent().getClassName());

    // local types: 6 answers 6; 8 returns to main with RELOAD, which loads the home content again
    AlertDialogActivity answered = ok(new Intent(ask).putExtra("IsLocal", true).putExtra("ActionType", 6));
    // Type 6 finishes the screen with result code 6.
    assertEquals(6, shadowOf(answered).getResultCode());
    assertTrue(answered.isFinishing());
    Intent reload = shadowOf(ok(new Intent(ask).putExtra("IsLocal", true).putExtra("ActionType", 8))).getNextStartedActivity();
    assertEquals(main.class.getName(), reload.getComponent().getClassName());
    assertTrue(reload.getBooleanExtra("RELOAD", false));
    // Clearing the content first means the await can only pass once the RELOAD intent has made
    // main load it again.
    main.setContentData(home, null);
    controller.newIntent(reload);
    await(() -> main.getContentData(home));

    // back closes it
    AlertDialogActivity closed = Robolectric.buildActivity(AlertDialogActivity.class, ask).setup().get();
    // The back key goes to the dialog rather than to the activity, and it both finishes the
    // activity and dismisses the dialog.
    ShadowAlertDialog.getLatestAlertDialog().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    assertTrue(closed.isFinishing());
    assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing());
  }
}
