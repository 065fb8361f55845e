/*
 * Tests sharing from the content page built by MediaPlayerTest.launch("Share"), using the local
 * server. shareActivity taps the page's share button and builds the ShareActivity it starts.
 * message and weiboForm tap a channel row and wait either for a dialog's text or for ShareActivity
 * to finish with a form intent. The second test builds BaseActivity from that intent and reaches
 * the form's fields through ActionView's bindings, whose order is text, province spinner, city
 * spinner. It checks how the city list loads, how check-box values are joined, what survives a
 * recreate, and how a screen's result fills a field.
 */
package cn.zhui.client2736040;

import static cn.zhui.client2736040.Screens.await;
import static cn.zhui.client2736040.Screens.find;
import static cn.zhui.client2736040.MediaPlayerTest.launch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import cn.zhui.client2736040.view.ActionView;
import server.FormApi;
import server.LocalServer;
import unnamed.ActionBinding;
import unnamed.ActionItem;
import unnamed.StringPair;

/** Share from a content page, and the form the server answers with. */
@RunWith(RobolectricTestRunner.class)
public class ShareTest
{
  @Before
  public void setUp()
  {
    // Each test starts the server, which answers the content page, the form and the city catalog.
    LocalServer.start();
  }

  /** The share channels of the "Share" content page. */
  private static ShareActivity shareActivity() throws Exception
  {
    BaseActivity page = Robolectric.buildActivity(BaseActivity.class, launch("Share")).setup().get();
    page.findViewById(R.id.content_share).performClick();
    // The page's share click starts ShareActivity, and its intent is used to build that screen.
    return Robolectric.buildActivity(ShareActivity.class, shadowOf(page).getNextStartedActivity()).setup().get();
  }

  /** The message of the dialog that share shows after click. */
  private static String message(ShareActivity share, int position) throws Exception
  {
    // The previous dialog is remembered so an older one is not taken for the answer.
    // ProgressDialog is an AlertDialog subclass and is skipped, because it may show before the
    // answer.
    AlertDialog old = ShadowAlertDialog.getLatestAlertDialog();
    shadowOf((ListView)share.findViewById(R.id.share_list)).performItemClick(position);
    return await(() -> (ShadowAlertDialog.getLatestAlertDialog() != old) && !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog) ? shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString() : null);
  }

  /** The form screen that sharing the "Share" page to Weibo opens. */
  private static Intent weiboForm(ShareActivity share) throws Exception
  {
    // Position 2 is the channel that answers with a form instead of a dialog.
    shadowOf((ListView)share.findViewById(R.id.share_list)).performItemClick(2);
    // Polls until ShareActivity is finishing, then takes the intent it started.
    return await(() -> share.isFinishing() ? shadowOf(share).getNextStartedActivity() : null);
  }

  @Test
  public void shareOpensTheServersForm() throws Exception
  {
    ShareActivity share = shareActivity();
    // Four channels; positions 0 and 3 answer with dialogs.
    assertEquals(4, ShareActivity.getShareItems(share).size());
    assertEquals("WeChat is not installed", message(share, 0));
    assertEquals("Sharing to this channel is not open", message(share, 3));

    Intent form = weiboForm(share);
    // The form intent carries an ActionItem of actionType 3 and a ShareType of 3.
    assertEquals(3, ((ActionItem)form.getSerializableExtra("ActionItem")).actionType);
    assertEquals(3, form.getIntExtra("ShareType", 0));
    assertTrue(share.isFinishing());
    // The server's form state holds the shared page under the title "About us".
    assertEquals("About us", FormApi.state.getJSONArray("shares").getJSONObject(0).getString("title"));
  }

  @Test
  public void formLinksSpinnersCollectsChecksAndKeepsState() throws Exception
  {
    ActivityController<BaseActivity> controller = Robolectric.buildActivity(BaseActivity.class, weiboForm(shareActivity())).setup();
    // The form is the first child of slideLayout, and await waits until ActionView reports it
    // ready.
    ActionView form = await(() -> ActionView.isViewReady((ActionView)controller.get().slideLayout.getChildAt(0)) ? (ActionView)controller.get().slideLayout.getChildAt(0) : null);
    EditText text = (EditText)((ActionBinding)ActionView.getBindings(form).get(0)).view;
    Spinner province = (Spinner)((ActionBinding)ActionView.getBindings(form).get(1)).view;
    Spinner city = (Spinner)((ActionBinding)ActionView.getBindings(form).get(2)).view;
    assertEquals("Worth a look", text.getText().toString());

    // choosing a province loads its cities from the catalog, once its own first choice has loaded
    Object built = city.getAdapter();
    // The city spinner's adapter is swapped once its first list loads. Waiting for a different
    // adapter object keeps the province change below from racing that first load.
    await(() -> city.getAdapter() != built);
    province.setSelection(1);
    // setSelection does not run the listener straight away, so the listener is called directly
    // with position 1 to start the city load now.
    province.getOnItemSelectedListener().onItemSelected(province, null, 1, 1);
    // Province 1 has three cities, and the first is "Hangzhou".
    await(() -> city.getAdapter().getCount() == 3);
    assertEquals("Hangzhou", city.getAdapter().getItem(0));

    // each check-box group collects its values
    ((CheckBox)find(form, "Travel")).setChecked(true);
    ((CheckBox)find(form, "Friends")).setChecked(true);
    ((CheckBox)find(form, "Food")).setChecked(true);
    // Each group joins its checked values in checking order, each followed by a comma. Group 0
    // gets travel and food, group 1 gets friends.
    assertEquals("travel,food,", ((StringPair)ActionView.getCheckedValues(form).get(0)).value);
    assertEquals("friends,", ((StringPair)ActionView.getCheckedValues(form).get(1)).value);
    // a value inside another is checked and unchecked on its own
    ((CheckBox)find(form, "Seafood")).setChecked(true);
    ((CheckBox)find(form, "Food")).setChecked(false);
    // "seafood" contains "food", yet unchecking Food removes only the "food," entry.
    assertEquals("travel,seafood,", ((StringPair)ActionView.getCheckedValues(form).get(0)).value);
    ((CheckBox)find(form, "Food")).setChecked(true);
    // Re-checking Food appends it at the end rather than restoring its old place.
    assertEquals("travel,seafood,food,", ((StringPair)ActionView.getCheckedValues(form).get(0)).value);

    // typed text and the spinners' choices survive a recreate; a screen's result fills its field
    text.setText("Hello");
    // City 2 is chosen before recreate, so the test can check it is restored.
    city.setSelection(2);
    // recreate destroys the activity and builds a new one, with the saved state, in the same
    // controller.
    controller.recreate();
    ActionView again = await(() -> ActionView.isViewReady((ActionView)controller.get().slideLayout.getChildAt(0)) ? (ActionView)controller.get().slideLayout.getChildAt(0) : null);
    EditText kept = (EditText)((ActionBinding)ActionView.getBindings(again).get(0)).view;
    assertEquals("Hello", kept.getText().toString());
    // The province choice comes back as position 1.
    assertEquals(1, ((Spinner)((ActionBinding)ActionView.getBindings(again).get(1)).view).getSelectedItemPosition());
    Spinner cityAgain = (Spinner)((ActionBinding)ActionView.getBindings(again).get(2)).view;
    // The city list loads again after the recreate, so the test polls until "Wenzhou" is selected.
    await(() -> "Wenzhou".equals(cityAgain.getSelectedItem()));
    // A result for request code 60234 with a "text" extra fills the text field of the new form.
    controller.get().onActivityResult(60234, Activity.RESULT_OK, new Intent().putExtra("text", "From a result"));
    assertEquals("From a result", kept.getText().toString());

    // the image field opens the image preview
    ViewGroup fields = (ViewGroup)again.getChildAt(0);
    // The image field is the last child of the form's first child group. Its click opens the
    // preview for SourceID p1.
    fields.getChildAt(fields.getChildCount() - 1).performClick();
    assertEquals("p1", shadowOf(controller.get()).getNextStartedActivity().getStringExtra("SourceID"));
  }
}
