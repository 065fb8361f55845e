package cn.zhui.client2736040;

import static cn.zhui.client2736040.Screens.await;
import static cn.zhui.client2736040.Screens.find;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import cn.zhui.client2736040.component.MySendMessage;
import cn.zhui.client2736040.view.WeShopMessageHistroyListView;
import cn.zhui.client2736040.view.WeShopMessageLastListView;
import server.LocalServer;
import server.MessageApi;
import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.AppConfig;
import unnamed.MessageItem;

/** The conversation list, the chat, sending, the attachment preview (as the demo user). */
@RunWith(RobolectricTestRunner.class)
public class MessagesTest
{
  @Before
  public void setUp()
  {
    LocalServer.start();
    RuntimeEnvironment.getApplication().getSharedPreferences("login", 0).edit().putString("loginstr", "demo0000login0000").commit();
    AppConfig.loginString = "demo0000login0000";
  }

  private static String text(View row, int id)
  {
    return ((TextView)row.findViewById(id)).getText().toString();
  }

  /** The chat with contactId, opened by its action type (241) as the conversation list opens it. */
  private static WeShopMessageHistroyListView openChat(int contactId) throws Exception
  {
    Activity from = Robolectric.buildActivity(Activity.class).setup().get();
    ActionItem item = new ActionItem();
    item.actionType = 241;
    item.actionParam = "ContactID=" + contactId;
    ActionLauncher.launch(from, item, null);
    Intent intent = await(() -> shadowOf(from).getNextStartedActivity());
    BaseActivity chat = Robolectric.buildActivity(BaseActivity.class, intent).setup().get();
    return (WeShopMessageHistroyListView)chat.slideLayout.getChildAt(0);
  }

  @Test
  public void conversationListFromHomeModule() throws Exception
  {
    // Yara's 120 unread messages make hers the newest conversation
    for (int i = 0; i < 120; i++)
      MessageApi.state.getJSONArray("messages").put(new JSONObject().put("id", 9000 + i).put("from", 20021).put("to", 10000)
          .put("time", "2099-01-01 08:30:00").put("content", "Yara " + i).put("read", false));
    main home = Robolectric.buildActivity(main.class).setup().get();
    View module = await(() -> find(main.getModuleBuilder(home), "Messages"));
    ((View)module.getParent()).performClick();
    Intent intent = await(() -> shadowOf(home).getNextStartedActivity());
    BaseActivity page = Robolectric.buildActivity(BaseActivity.class, intent).setup().get();
    WeShopMessageLastListView view = (WeShopMessageLastListView)page.slideLayout.getChildAt(0);
    ListView list = WeShopMessageLastListView.getMessageListView(view);
    View row = list.getAdapter().getView(0, null, list);
    assertEquals("Yara", text(row, R.id.message_contact_name));
    assertEquals("Yara 119", text(row, R.id.message_content));
    assertEquals("01-01 08:30", text(row, R.id.message_sendtime));
    assertEquals("99+", text(row, R.id.message_button_badge));
    assertEquals(20, list.getAdapter().getCount());

    // the end of the list loads the second page (21 conversations); one that failed is asked again
    AlertDialog loading = ShadowAlertDialog.getLatestAlertDialog();
    LocalServer.stop();
    try
    {
      list.setSelection(19);
      await(() -> ShadowAlertDialog.getLatestAlertDialog() != loading);
      assertEquals(View.GONE, WeShopMessageLastListView.getFooterView(view).getVisibility());
    }
    finally
    {
      LocalServer.start();
    }
    list.setSelection(19);
    await(() -> list.getAdapter().getCount() == 21);

    // a tap opens the chat for a result; the chat answers 60235 and the list reloads: Yara's are read
    row.performClick();
    // (the started intents are kept for the whole application: the list's own comes first)
    Intent chatIntent = await(() -> {
      ShadowActivity.IntentForResult started = shadowOf(page).getNextStartedActivityForResult();
      return started != null && started.requestCode == 60234 ? started : null;
    }).intent;
    BaseActivity chat = Robolectric.buildActivity(BaseActivity.class, chatIntent).setup().get();
    assertEquals("Yara", ((TextView)chat.findViewById(R.id.base_title)).getText().toString());
    chat.finish();
    shadowOf(page).receiveResult(chatIntent, shadowOf(chat).getResultCode(), null);
    await(() -> list.getAdapter().getCount() > 0 && list.getAdapter().getView(0, null, list).findViewById(R.id.message_button_badge).getVisibility() == View.INVISIBLE);
  }

  @Test
  public void chatShowsNewestAndLoadsOlder() throws Exception
  {
    WeShopMessageHistroyListView view = openChat(20001);
    ArrayList messages = WeShopMessageHistroyListView.getMessages(view);
    // the load row on top, then the ten newest, oldest first; own messages use the sent bubble
    assertEquals(11, messages.size());
    assertEquals(0L, ((MessageItem)messages.get(0)).messageId);
    assertEquals("Message 14", ((MessageItem)messages.get(10)).content);
    assertEquals(0, view.messageAdapter.getItemViewType(10));
    assertEquals(1, view.messageAdapter.getItemViewType(9));
    assertEquals("[2024-05-20 10:30:00, 2024-05-20 11:30:00, 2024-05-20 12:10:00, 2024-05-20 13:00:00]", times(messages));

    // scrolled to the top with the server down, the older page fails with one dialog: the same
    // gesture's next scroll callback starts no load before its OK
    ListView list = WeShopMessageHistroyListView.getMessageListView(view);
    AlertDialog loading = ShadowAlertDialog.getLatestAlertDialog();
    LocalServer.stop();
    try
    {
      list.setSelection(0);
      AlertDialog failed = await(() -> ShadowAlertDialog.getLatestAlertDialog() != loading ? ShadowAlertDialog.getLatestAlertDialog() : null);
      shadowOf(list).getOnScrollListener().onScroll(list, 0, list.getChildCount(), list.getCount());
      assertEquals(1, WeShopMessageHistroyListView.getCurrentPage(view));
      failed.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
      await(() -> !WeShopMessageHistroyListView.isLoading(view));
    }
    finally
    {
      LocalServer.start();
    }
    // the load row, tapped twice, asks for the page once and adds the four older ones on top; a
    // time row goes where 20 minutes passed
    View more = view.messageAdapter.getView(0, null, list);
    more.performClick();
    more.performClick();
    await(() -> messages.size() == 14);
    assertEquals(2, WeShopMessageHistroyListView.getCurrentPage(view));
    assertEquals("Message 1", ((MessageItem)messages.get(0)).content);
    assertEquals("[2024-05-20 09:00:00, 2024-05-20 09:40:00, 2024-05-20 10:30:00, 2024-05-20 11:30:00, 2024-05-20 12:10:00, 2024-05-20 13:00:00]", times(messages));
  }

  private static String times(ArrayList messages)
  {
    ArrayList times = new ArrayList();
    for (Object m : messages)
      if (!((MessageItem)m).time.isEmpty())
        times.add(((MessageItem)m).time);
    return times.toString();
  }

  @Test
  public void sendAppendsOrShowsServerMessage() throws Exception
  {
    WeShopMessageHistroyListView view = openChat(20002);
    MySendMessage input = WeShopMessageHistroyListView.getInputDialog(view);
    EditText field = MySendMessage.getInputView(input);
    ArrayList messages = WeShopMessageHistroyListView.getMessages(view);
    int before = messages.size();
    field.setText("See you at noon");
    find(input, "Send").performClick();
    await(() -> messages.size() == before + 1);
    assertEquals("See you at noon", ((MessageItem)messages.get(before)).content);
    assertEquals("", field.getText().toString());

    // opened again, the chat ends with it; a message within 20 minutes of it has no time row
    view = openChat(20002);
    input = WeShopMessageHistroyListView.getInputDialog(view);
    field = MySendMessage.getInputView(input);
    ArrayList again = WeShopMessageHistroyListView.getMessages(view);
    assertEquals("See you at noon", ((MessageItem)again.get(again.size() - 1)).content);
    field.setText("On my way");
    find(input, "Send").performClick();
    await(() -> again.size() == before + 2);
    assertEquals("", ((MessageItem)again.get(before + 1)).time);

    // a refused send shows the server's message and keeps the input
    field.setText("Hello again");
    AppConfig.loginString = "logged-out";
    AlertDialog loading = ShadowAlertDialog.getLatestAlertDialog();
    find(input, "Send").performClick();
    AlertDialog dialog = await(() -> ShadowAlertDialog.getLatestAlertDialog() != loading ? ShadowAlertDialog.getLatestAlertDialog() : null);
    assertEquals("Please log in first", shadowOf(dialog).getMessage().toString());
    assertEquals("Hello again", field.getText().toString());
    assertEquals(before + 2, again.size());
  }

  @Test
  public void imageMarkerShowsPreview() throws Exception
  {
    WeShopMessageHistroyListView view = openChat(20001);
    ListView list = WeShopMessageHistroyListView.getMessageListView(view);
    // the oldest of the first page ("Did you see the summer sale?") has the attachment
    View row = view.messageAdapter.getView(1, null, list);
    row.findViewById(R.id.chat_item_rightimage).performClick();
    View panel = WeShopMessageHistroyListView.getPreviewPanel(view);
    assertEquals(View.VISIBLE, panel.getVisibility());
    assertEquals("Summer sale", WeShopMessageHistroyListView.getPreviewTitle(view).getText().toString());
    assertEquals("Everything half price until the end of June.", WeShopMessageHistroyListView.getPreviewDetail(view).getText().toString());
    WeShopMessageHistroyListView.getPreviewClose(view).performClick();
    assertEquals(View.GONE, panel.getVisibility());
  }
}
