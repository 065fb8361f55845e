/*
 * Drives the comment list screens against the local server. Each test seeds CommentApi.state,
 * opens a home module through AddressTest.open and waits for rows through rows; it then pages,
 * refreshes, posts or reviews, and checks the rows the adapter builds. setUp starts the server and
 * gives each test its own login string, stored in the "login" preferences and in
 * AppConfig.loginString. row builds row views straight from the adapter rather than from the
 * laid-out list, so a check does not depend on which rows are on screen.
 */
package cn.zhui.client2736040;

import static cn.zhui.client2736040.Screens.await;
import static cn.zhui.client2736040.AddressTest.alert;
import static cn.zhui.client2736040.AddressTest.next;
import static cn.zhui.client2736040.AddressTest.open;
import static cn.zhui.client2736040.AddressTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.zhui.client2736040.component.XListView;
import cn.zhui.client2736040.view.PersonDetailPageView;
import cn.zhui.client2736040.view.WeShopCommentListView;
import server.CommentApi;
import server.LocalServer;
import unnamed.ActionItem;
import unnamed.AppConfig;

/** The comment lists, from the home modules "Comments" (221) and "Shop reviews" (222). */
@RunWith(RobolectricTestRunner.class)
public class CommentTest
{
  @Before
  public void setUp()
  {
    LocalServer.start();
    // System.nanoTime makes the login string differ from test to test, for example
    // "comment-123456789".
    String login = "comment-" + System.nanoTime();
    // commit() writes the preference synchronously, so it is stored before any screen is opened.
    RuntimeEnvironment.getApplication().getSharedPreferences("login", 0).edit().putString("loginstr", login).commit();
    AppConfig.loginString = login;
  }

  private static View row(ListView list, int position)
  {
    // A null convert view makes the adapter inflate a fresh row for position, whatever the
    // ListView has laid out.
    return list.getAdapter().getView(position, null, list);
  }

  /** The comment list of page, once it shows rows rows (and its footer). */
  private static XListView rows(BaseActivity page, int rows) throws Exception
  {
    // The comment list screen is the first child of the page's slide layout.
    XListView list = WeShopCommentListView.getListView((WeShopCommentListView)page.slideLayout.getChildAt(0));
    // Retried through Screens.await until the adapter exists and counts rows plus one items; for
    // rows 20 that is 21.
    return await(() -> list.getAdapter() != null && list.getAdapter().getCount() == rows + 1 ? list : null);
  }

  @Test
  public void commentsPageAppendRefreshAndPostOnTop() throws Exception
  {
    // Ids run from 9025 down to 9001, so "comment 25" is first in the array; each comment has an
    // empty likes array.
    JSONArray topic = new JSONArray();
    for (int i = 25; i > 0; i--)
      topic.put(new JSONObject().put("id", 9000 + i).put("uid", "10000").put("userName", "u" + i).put("avatarUrl", "").put("content", "comment " + i).put("likes", new JSONArray()));
    // Topic "1" is replaced outright, so comments left by earlier tests do not count.
    CommentApi.state.getJSONObject("topics").put("1", topic);
    BaseActivity page = open("Comments");
    WeShopCommentListView view = (WeShopCommentListView)page.slideLayout.getChildAt(0);
    // Only 20 of the 25 comments come on the first page.
    XListView list = rows(page, 20);
    assertEquals("comment 25", text(row(list, 0), R.id.comment_content));
    // Plain comments show the menu and hide the extra line; the shop reviews below do the
    // opposite.
    assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.comment_menu).getVisibility());
    assertEquals(View.GONE, row(list, 0).findViewById(R.id.comment_extra_layout).getVisibility());
    // a writer's avatar opens the writer's page
    row(list, 0).findViewById(R.id.item_avatar).performClick();
    assertTrue(next(page).slideLayout.getChildAt(0) instanceof PersonDetailPageView);
    // The second page brings the remaining 5 comments, 20 + 5 = 25, and marks the list as on its
    // last page.
    list.loadMore();
    rows(page, 25);
    assertTrue(list.lastPage);
    // Sending "Hello" adds it on top, giving 26 rows, and clears the input.
    WeShopCommentListView.getCommentInput(view).setText("Hello");
    page.findViewById(R.id.comment_send).performClick();
    rows(page, 26);
    assertEquals("Hello", text(row(list, 0), R.id.comment_content));
    assertEquals("", WeShopCommentListView.getCommentInput(view).getText().toString());
    // The refresh goes back to a first page of 20, which now starts with the posted comment.
    list.refreshCallback.call();
    rows(page, 20);
    assertEquals("Hello", text(row(list, 0), R.id.comment_content));
    // a refresh that finds no comments shows none
    CommentApi.state.getJSONObject("topics").put("1", new JSONArray());
    list.refreshCallback.call();
    // With no comments only the footer is left, so the count is 1.
    await(() -> list.getCount() == 1);
  }

  @Test
  public void shopReviewsShowTheirItemAndReloadAfterAReview() throws Exception
  {
    // Copies of the first review, with ids of 9100 plus the current length, pad the list to at
    // least 25; count then holds the real total.
    JSONArray reviews = CommentApi.state.getJSONObject("shops").getJSONArray("1");
    while (reviews.length() < 25)
      reviews.put(new JSONObject(reviews.getJSONObject(0).toString()).put("id", 9100 + reviews.length()));
    int count = reviews.length();
    BaseActivity page = open("Shop reviews");
    WeShopCommentListView view = (WeShopCommentListView)page.slideLayout.getChildAt(0);
    XListView list = rows(page, 20);
    // a next page the server refuses is asked for again by the next pull up
    String shop = WeShopCommentListView.getActionItem(view).actionParam;
    // Shop 9 makes the next-page request fail with "No such shop"; the real parameter is kept in
    // shop to be put back.
    WeShopCommentListView.getActionItem(view).actionParam = "ShopID=9";
    list.loadMore();
    alert("No such shop");
    WeShopCommentListView.getActionItem(view).actionParam = shop;
    list.loadMore();
    // The retry with the real shop loads the rest, so all count reviews are shown.
    rows(page, count);
    assertEquals(View.GONE, row(list, 0).findViewById(R.id.comment_menu).getVisibility());
    // Shop reviews hide the menu and fill the extra line, which starts with the
    // comment_extra_prefix text.
    assertTrue(text(row(list, 0), R.id.comment_extra_text).startsWith(page.getString(R.string.comment_extra_prefix)));
    page.findViewById(R.id.comment_review).performClick();
    BaseActivity review = next(page);
    // The review screen gets an ActionItem with isComment set.
    assertTrue(((ActionItem)review.getIntent().getSerializableExtra("ActionItem")).isComment);
    ((TextView)review.findViewById(R.id.evaluation_text)).setText("Lovely shop");
    review.findViewById(R.id.evaluation_submit).performClick();
    // Submitting finishes the review screen with result code 222.
    await(() -> review.isFinishing() ? review : null);
    assertEquals(222, shadowOf(review).getResultCode());
    // the first page shows again, and pages on as after a pull down
    shadowOf(page).receiveResult(review.getIntent(), 222, null);
    // Handing 222 back to the page reloads a first page of 20, with the new review and its item on
    // top.
    rows(page, 20);
    assertEquals("Lovely shop", text(row(list, 0), R.id.comment_content));
    assertEquals(page.getString(R.string.comment_extra_prefix) + " Green tea 250 g", text(row(list, 0), R.id.comment_extra_text));
    list.loadMore();
    // Paging on now reaches count + 1 reviews, the new one included.
    rows(page, count + 1);
    // a reload the server refuses leaves the list as it was
    WeShopCommentListView.getActionItem(view).actionParam = "ShopID=9";
    // The half-second sleep lets the refused request finish before the count is checked, still
    // count + 1.
    shadowOf(page).receiveResult(review.getIntent(), 222, null);
    Thread.sleep(500);
    rows(page, count + 1);
  }
}
