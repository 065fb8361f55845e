/*
 * Opens the commodity, post and person detail screens through MediaPlayerTest.launch, then checks
 * what they show and which pages their parts start. Content comes from ContentApi.state, which the
 * tests change in place and restore in finally blocks; LocalServer is stopped to force network
 * failures and started again afterwards. next reads the title of the page an activity started,
 * from either its HtmlPageInfo or its ModulePage extra. newDialog waits for an alert that is
 * neither one already handled nor a ProgressDialog, so loading dialogs are passed over.
 */
package cn.zhui.client2736040;

import static cn.zhui.client2736040.Screens.await;
import static cn.zhui.client2736040.MediaPlayerTest.launch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import java.time.Duration;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import cn.zhui.client2736040.view.CommodityDetailPageView;
import cn.zhui.client2736040.view.PersonDetailPageView;
import cn.zhui.client2736040.view.WeiboDetailPageView;
import server.ContentApi;
import server.LocalServer;
import unnamed.HtmlPageInfo;
import unnamed.ModulePage;

/** The commodity, post and person pages (view types 2, 3, 301). */
@RunWith(RobolectricTestRunner.class)
public class DetailPageTest
{
  @Before
  public void setUp()
  {
    LocalServer.start();
  }

  private static BaseActivity open(String title) throws Exception
  {
    // launch returns the intent of the home module with that title, and a BaseActivity is built
    // from it.
    return Robolectric.buildActivity(BaseActivity.class, launch(title)).setup().get();
  }

  private static String title(Activity activity)
  {
    return ((TextView)activity.findViewById(R.id.base_title)).getText().toString();
  }

  /** The title of the content page that activity starts next. */
  private static String next(Activity activity) throws Exception
  {
    Intent intent = await(() -> shadowOf(activity).getNextStartedActivity());
    // Content pages carry an HtmlPageInfo and other pages a ModulePage; the title comes from
    // whichever is present.
    return intent.hasExtra("HtmlPageInfo") ? ((HtmlPageInfo)intent.getSerializableExtra("HtmlPageInfo")).title : ((ModulePage)intent.getSerializableExtra("ModulePage")).title;
  }

  /** The latest dialog other than old and the loading dialogs. */
  private static AlertDialog newDialog(AlertDialog old) throws Exception
  {
    // Comparing with old skips a dialog already handled, since retry and exit both come from error
    // dialogs.
    return await(() -> (ShadowAlertDialog.getLatestAlertDialog() != old) && !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog) ? ShadowAlertDialog.getLatestAlertDialog() : null);
  }

  @Test
  public void commodityPageReloadsAndOffersRetry() throws Exception
  {
    BaseActivity page = open("Commodity");
    assertEquals("Green tea gift box", title(page));
    WebView web = (WebView)((CommodityDetailPageView)page.slideLayout.getChildAt(0)).getChildAt(0);
    // Waiting for loaded data and for loading to end keeps later checks off a page that is still
    // loading.
    await(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null && !CommodityDetailPageView.isLoading((CommodityDetailPageView)page.slideLayout.getChildAt(0)));
    assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("Price: 88.00"));

    // Page 21 holds the commodity HTML; the original is kept so it can be put back.
    JSONObject stored = ContentApi.state.getJSONObject("pages").getJSONObject("21");
    String html = stored.getString("html");
    try
    {
      // the title bar's reload shows the page as the server has it now; a failed status its message
      stored.put("html", html.replace("88.00", "79.00"));
      page.findViewById(R.id.base_reload).performClick();
      await(() -> shadowOf(web).getLastLoadDataWithBaseURL().data.contains("Price: 79.00") && !CommodityDetailPageView.isLoading((CommodityDetailPageView)page.slideLayout.getChildAt(0)));
      // With success false, the reload shows only the message as a toast; the flag is removed
      // again afterwards.
      stored.put("success", false).put("message", "Sold out");
      page.findViewById(R.id.base_reload).performClick();
      await(() -> "Sold out".equals(ShadowToast.getTextOfLatestToast()));
      stored.remove("success");

      // an unreachable server offers retry, which loads the page, and exit, which closes it
      LocalServer.stop();
      page.findViewById(R.id.base_reload).performClick();
      // A null old accepts any new dialog that is not a loading one.
      AlertDialog error = newDialog(null);
      // The server is back and the HTML restored before retry, so the retried load shows 88.00
      // again.
      LocalServer.start();
      stored.put("html", html);
      error.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
      await(() -> shadowOf(web).getLastLoadDataWithBaseURL().data.contains("Price: 88.00") && !CommodityDetailPageView.isLoading((CommodityDetailPageView)page.slideLayout.getChildAt(0)));
      LocalServer.stop();
      page.findViewById(R.id.base_reload).performClick();
      // The second failure's dialog must differ from the first.
      AlertDialog exit = newDialog(error);
      LocalServer.start();
      // The negative button exits and finishes the page.
      exit.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
      await(() -> page.isFinishing());
    }
    finally
    {
      // Server and page data are restored even if a check fails.
      LocalServer.start();
      stored.put("html", html).remove("success");
    }
  }

  @Test
  public void postShowsTabsMoreCommentsMentionsAndMenu() throws Exception
  {
    BaseActivity page = open("Post");
    WeiboDetailPageView view = (WeiboDetailPageView)page.slideLayout.getChildAt(0);
    ListView list = WeiboDetailPageView.getListView(view);
    await(() -> list.getAdapter());
    assertEquals("A walk by the river", title(page));
    // The post starts with three rows, the last being the more row.
    assertEquals(3, list.getAdapter().getCount());

    // "more" appends the next page until the last page, which has no more row
    list.getAdapter().getView(2, null, list).performClick();
    await(() -> list.getAdapter().getCount() == 5);
    list.getAdapter().getView(4, null, list).performClick();
    await(() -> list.getAdapter().getCount() == 5 && !list.getAdapter().getItem(4).getClass().getSimpleName().equals("CommentMoreItem"));
    View last = list.getAdapter().getView(4, null, list);
    // The last commenter's name opens that user's page.
    assertEquals("Eli", ((TextView)last.findViewById(R.id.item_name)).getText().toString());
    last.findViewById(R.id.item_name).performClick();
    assertEquals("Eli", next(page));

    // the tabs switch lists
    WeiboDetailPageView.getTabTwoLabel(view).performClick();
    // Half a second of looper time lets the tab switch finish.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    // Tab two has 1 row; tab one still has its 5.
    assertEquals(1, list.getAdapter().getCount());
    WeiboDetailPageView.getTabOneLabel(view).performClick();
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    assertEquals(5, list.getAdapter().getCount());

    // an "@name" mention opens that user; the post image opens the preview
    Spanned text = (Spanned)((TextView)list.getAdapter().getView(0, null, list).findViewById(R.id.item_summary)).getText();
    assertEquals("Lovely view, @Ben look!", text.toString());
    // The first clickable span is the mention, and it is called here with a null view.
    text.getSpans(0, text.length(), ClickableSpan.class)[0].onClick(null);
    assertEquals("Ben", next(page));
    view.findViewById(R.id.weibo_image).performClick();
    // The post image opens the preview for source 101.
    assertEquals("101", shadowOf(page).getNextStartedActivity().getStringExtra("SourceID"));

    // a failed reload shows the status's actions and a retry
    JSONObject stored = ContentApi.state.getJSONObject("pages").getJSONObject("22");
    JSONObject tabOne = stored.getJSONObject("tabOneData");
    // A StatusInfo with success false, a message and one News action replaces the page's status.
    stored.put("StatusInfo", new JSONObject("{\"success\":false,\"message\":\"Log in first\",\"actions\":[{\"title\":\"News\",\"actionType\":1,\"moduleUrl\":\"/action/ModulePage.aspx\",\"actionParam\":\"PageID=2\"}]}"));
    try
    {
      page.findViewById(R.id.base_reload).performClick();
      // The failure dialog has the message as its title, and its first item runs the News action.
      AlertDialog menu = newDialog(null);
      assertEquals("Log in first", shadowOf(menu).getTitle().toString());
      shadowOf(menu).clickOnItem(0);
      assertEquals("News", next(page));
      page.findViewById(R.id.base_reload).performClick();
      // On the next failure item 1 retries; with StatusInfo gone, the retry loads the 3 rows
      // again.
      AlertDialog retry = newDialog(menu);
      stored.remove("StatusInfo");
      shadowOf(retry).clickOnItem(1);
      await(() -> list.getAdapter().getCount() == 3);
      // a reload whose first tab has no comments shows none
      stored.remove("tabOneData");
      page.findViewById(R.id.base_reload).performClick();
      // Without tabOneData the list ends up with no adapter at all.
      await(() -> list.getAdapter() == null);
    }
    finally
    {
      // Restores the page's status and first tab for later tests.
      stored.remove("StatusInfo");
      stored.put("tabOneData", tabOne);
    }
  }

  @Test
  public void personShowsProfileAndOpensActions() throws Exception
  {
    BaseActivity page = open("Person");
    PersonDetailPageView view = (PersonDetailPageView)page.slideLayout.getChildAt(0);
    // Waits until the profile has loaded.
    await(() -> "Anna".equals(PersonDetailPageView.getNameView(view).getText().toString()));
    assertEquals(R.drawable.mark_on, shadowOf(PersonDetailPageView.getMarkView(view).getBackground()).getCreatedFromResId());
    assertEquals("Walks and photos", PersonDetailPageView.getDescriptionView(view).getText().toString());
    assertEquals("12", PersonDetailPageView.getFirstStatCountView(view).getText().toString());
    assertEquals("Followers", PersonDetailPageView.getThirdStatLabelView(view).getText().toString());
    // Each stat column is a third of the screen width less 10; a 720-pixel screen, for example,
    // gives 230.
    assertEquals(page.screenWidth / 3 - 10, PersonDetailPageView.getSecondStatLayout(view).getLayoutParams().width);
    // The action button's text is opaque white, and the secondary button is disabled.
    assertEquals(0xffffffff, PersonDetailPageView.getActionButton(view).getCurrentTextColor());
    assertFalse(PersonDetailPageView.getSecondaryButton(view).isEnabled());

    // Each part opens its own page: the first stat the post, the action button News, the first
    // extra row the commodity, and more the About page.
    PersonDetailPageView.getFirstStatLayout(view).performClick();
    assertEquals("A walk by the river", next(page));
    PersonDetailPageView.getActionButton(view).performClick();
    assertEquals("News", next(page));
    ListView extra = PersonDetailPageView.getExtraListView(view);
    extra.getAdapter().getView(0, null, extra).performClick();
    assertEquals("Green tea gift box", next(page));
    PersonDetailPageView.getMoreView(view).performClick();
    assertEquals("About", next(page));
  }
}
