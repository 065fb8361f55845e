/*
 * Exercises the evaluation page that confirming an order's receipt opens, and the review page that
 * Shop reviews opens, against the local server. setUp starts the server and logs in under a new
 * name built from System.nanoTime(). It also writes a real PNG to a temp file and registers
 * Pictures under the "media" authority, with three rows pointing at that file. confirmReceipt and
 * pick walk the screens by hand. pick opens the picker, checks positions, confirms, and passes the
 * picker's result back to the page through receiveResult, since Robolectric records finished
 * results rather than delivering them. The tests then wait on upload progress, the server's stored
 * state and the reloaded lists.
 */
package cn.zhui.client2736040;

import static cn.zhui.client2736040.AddressTest.alert;
import static cn.zhui.client2736040.Screens.await;
import static cn.zhui.client2736040.AddressTest.next;
import static cn.zhui.client2736040.AddressTest.open;
import static cn.zhui.client2736040.AddressTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.Set;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import cn.zhui.client2736040.view.WeShopCommentListView;
import cn.zhui.client2736040.view.WeShopEvaluationView;
import cn.zhui.client2736040.view.WeShopMyOrderView;
import server.LocalServer;
import server.OrderApi;
import server.UploadApi;
import unnamed.AppConfig;
import unnamed.CommentItem;
import unnamed.PicEntry;

/** The evaluation with its pictures, opened by "Confirm receipt" of an order in My orders. */
@RunWith(RobolectricTestRunner.class)
public class EvaluationTest
{
  /** The device's pictures: _id, _display_name, bucket_id, _data. */
  public static class Pictures extends ContentProvider
  {
    /**
     * Gives the order of values inside each row; query turns column names into row indexes through
     * this list.
     */
    static final List<String> columns = Arrays.asList("_id", "_display_name", "bucket_id", "_data");
    /**
     * Set by setUp before each test, and read on every query, so it must be set before the
     * provider is asked anything.
     */
    static Object[][] rows;

    /** Answers the columns asked for of the rows whose column named in "name=?" has the value asked for. */
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort)
    {
      // The cursor takes the caller's projection as its columns, so each row's values are filled
      // in that order.
      MatrixCursor cursor = new MatrixCursor(projection);
      // A null selection keeps every row. Otherwise the column is the text before '='. For
      // example, "bucket_id=?" with args {"camera"} keeps rows 11 and 12 and drops 13. Values are
      // compared as strings, so the Long id 11 matches "11".
      for (Object[] row : rows)
        if ((selection == null) || String.valueOf(row[columns.indexOf(selection.substring(0, selection.indexOf('=')))]).equals(args[0]))
        {
          Object[] values = new Object[projection.length];
          // A projection naming a column outside columns makes indexOf return -1, and the row
          // lookup then throws.
          for (int i = 0; i < projection.length; i++)
            values[i] = row[columns.indexOf(projection[i])];
          cursor.addRow(values);
        }
      return cursor;
    }

    /**
     * Reports the provider as loaded; the write operations below change nothing and answer null or
     * 0.
     */
    public boolean onCreate()
    {
      return true;
    }

    public String getType(Uri uri)
    {
      return null;
    }

    public Uri insert(Uri uri, ContentValues values)
    {
      return null;
    }

    public int delete(Uri uri, String selection, String[] args)
    {
      return 0;
    }

    public int update(Uri uri, ContentValues values, String selection, String[] args)
    {
      return 0;
    }
  }

  @Before
  public void setUp() throws Exception
  {
    LocalServer.start();
    String login = "evaluation-" + System.nanoTime();
    // The login goes both into the "login" preferences under "loginstr" and into
    // AppConfig.loginString, so the stored and in-memory logins agree.
    RuntimeEnvironment.getApplication().getSharedPreferences("login", 0).edit().putString("loginstr", login).commit();
    AppConfig.loginString = login;
    File picture = File.createTempFile("pic", ".png");
    // Copies the bundled red.png, so every row's _data path names a file that holds a real
    // picture.
    Files.write(picture.toPath(), LocalServer.class.getResourceAsStream("img/red.png").readAllBytes());
    // Two rows are in the "camera" bucket and one is in "other"; pick expects two entries in the
    // picker, as many as the camera rows.
    Pictures.rows = new Object[][] { { 11L, "red.png", "camera", picture.getPath() }, { 12L, "blue.png", "camera", picture.getPath() }, { 13L, "x.png", "other", picture.getPath() } };
    Robolectric.setupContentProvider(Pictures.class, "media");
  }

  /** My orders, and the evaluation that confirming the newest order's receipt opens. */
  private static BaseActivity[] confirmReceipt() throws Exception
  {
    BaseActivity orders = open("My orders");
    ListView list = WeShopMyOrderView.getListView((WeShopMyOrderView)orders.slideLayout.getChildAt(0));
    // The adapter appears only once the orders have loaded. await retries until it does, then
    // builds row 0.
    View row = await(() -> list.getAdapter() != null ? list.getAdapter().getView(0, null, list) : null);
    // The row's second action button is the one that asks to confirm receipt.
    row.findViewById(R.id.order_action_second).performClick();
    alert("Confirm receipt?");
    ((AlertDialog)org.robolectric.shadows.ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    // Index 0 is My orders, kept so a test can hand it the evaluation's result later; index 1 is
    // the page that the confirmation started.
    return new BaseActivity[] { orders, next(orders) };
  }

  /** Picks the pictures at positions in the picker that a tap on view opens, and hands them to page. */
  private static void pick(BaseActivity page, View view, int... positions) throws Exception
  {
    view.performClick();
    // The tap only records the picker's intent; next builds that recorded intent into a running
    // activity.
    BaseActivity picker = next(page);
    // The picker's content view holds the list at child 0 and its confirm button at child 1.
    ListView list = (ListView)((android.view.ViewGroup)picker.slideLayout.getChildAt(0)).getChildAt(0);
    // Only two pictures are listed, so the positions passed in must be 0 or 1.
    assertEquals(2, list.getCount());
    for (int position : positions)
      list.setItemChecked(position, true);
    ((android.view.ViewGroup)picker.slideLayout.getChildAt(0)).getChildAt(1).performClick();
    // 50000 is the code the picker finishes with on confirm. The page's result handler then gets
    // the picker's own intent and its result intent.
    assertEquals(50000, shadowOf(picker).getResultCode());
    shadowOf(page).receiveResult(picker.getIntent(), 50000, shadowOf(picker).getResultIntent());
  }

  private static PicEntry entry(WeShopEvaluationView view, int position)
  {
    return WeShopEvaluationView.getPicAdapter(view).getEntry(position);
  }

  @Test
  public void picturesUploadAsPickedAndAFailedUploadResetsItsCell() throws Exception
  {
    BaseActivity page = confirmReceipt()[1];
    WeShopEvaluationView view = (WeShopEvaluationView)page.slideLayout.getChildAt(0);
    // The server's picture count before the pick, so the test can check that exactly one more is
    // stored.
    int stored = UploadApi.pictures.size();
    // A snapshot of the threads alive before the upload, so the later wait can tell new "pool-"
    // threads from old ones.
    Set<Thread> threads = Thread.getAllStackTraces().keySet();
    pick(page, WeShopEvaluationView.getSinglePicView(view), 0);
    assertEquals(View.VISIBLE, WeShopEvaluationView.getPicGrid(view).getVisibility());
    // Progress 100 marks the first cell's upload as finished.
    await(() -> entry(view, 0).progress == 100 ? view : null);
    // the upload's own pool lets its thread go
    await(() -> Thread.getAllStackTraces().keySet().stream().allMatch(t -> threads.contains(t) || !t.getName().startsWith("pool-")));
    assertEquals(stored + 1, UploadApi.pictures.size());
    assertEquals(1, WeShopEvaluationView.getUploadedPics(view).size());
    // logged out, the server refuses the second picture: its cell can be deleted and picked again
    AppConfig.loginString = "";
    // After one picture, cell 1 of the grid holds the add button.
    View add = WeShopEvaluationView.getPicGrid(view).getAdapter().getView(1, null, null).findViewById(R.id.pic_add);
    pick(page, add, 1);
    assertEquals(3, WeShopEvaluationView.getPicAdapter(view).getCount());
    // deletable == 1 means the failed cell was marked as deletable. Idling the looper afterwards
    // runs any reset posted to the main thread before progress is read.
    await(() -> entry(view, 1).deletable == 1 ? view : null);
    shadowOf(android.os.Looper.getMainLooper()).idle();
    assertEquals(0, entry(view, 1).progress);
    // The refused picture never joins the uploaded list, so the list still holds only the first
    // picture.
    assertEquals(1, WeShopEvaluationView.getUploadedPics(view).size());
  }

  @Test
  public void evaluationCountsCharactersAndFinishesTheOrder() throws Exception
  {
    BaseActivity[] pages = confirmReceipt();
    BaseActivity page = pages[1];
    WeShopEvaluationView view = (WeShopEvaluationView)page.slideLayout.getChildAt(0);
    // The template's "#" becomes the remaining count, which is 140 with nothing typed.
    assertEquals(page.getString(R.string.evaluation_chars_left).replace("#", "140"), text(view, R.id.evaluation_count));
    page.findViewById(R.id.evaluation_submit).performClick();
    // Submitting with empty text shows the evaluation_empty toast instead of sending anything.
    assertEquals(page.getString(R.string.evaluation_empty), ShadowToast.getTextOfLatestToast());
    pick(page, WeShopEvaluationView.getSinglePicView(view), 0, 1);
    await(() -> entry(view, 0).progress == 100 && entry(view, 1).progress == 100 ? view : null);
    ((TextView)view.findViewById(R.id.evaluation_text)).setText("Good tea");
    // "Good tea" is 8 characters, so 140 - 8 = 132 remain.
    assertEquals(page.getString(R.string.evaluation_chars_left).replace("#", "132"), text(view, R.id.evaluation_count));
    page.findViewById(R.id.evaluation_submit).performClick();
    await(() -> page.isFinishing() ? page : null);
    // 60235 is the result code the evaluation finishes with after a successful submit.
    assertEquals(60235, shadowOf(page).getResultCode());
    // The confirmed order is at index 2 of this user's orders in the server state. The server
    // stored the message and both picture ids, separated by commas.
    JSONObject order = OrderApi.state.getJSONObject("users").getJSONObject(AppConfig.loginString).getJSONArray("orders").getJSONObject(2);
    assertEquals("Good tea", order.getJSONObject("evaluation").getString("msg"));
    assertEquals(2, order.getJSONObject("evaluation").getString("picIds").split(",").length);
    // my orders loads again: the order is done
    shadowOf(pages[0]).receiveResult(page.getIntent(), 60235, null);
    ListView list = WeShopMyOrderView.getListView((WeShopMyOrderView)pages[0].slideLayout.getChildAt(0));
    await(() -> list.getAdapter().getCount() > 0 && "Done".equals(text(list.getAdapter().getView(0, null, list), R.id.order_status)) ? list : null);
  }

  @Test
  public void evaluationShowsTheServersRefusal() throws Exception
  {
    BaseActivity page = confirmReceipt()[1];
    // Setting status 7 on the server's copy of the order makes the next submit fail with the
    // server's message.
    OrderApi.state.getJSONObject("users").getJSONObject(AppConfig.loginString).getJSONArray("orders").getJSONObject(2).put("status", 7);
    ((TextView)page.findViewById(R.id.evaluation_text)).setText("Good tea");
    page.findViewById(R.id.evaluation_submit).performClick();
    alert("This order can't be confirmed");
    // After a refusal the page stays open, so the user can retry.
    assertTrue(!page.isFinishing());
  }

  @Test
  public void aShopReviewShowsItsPicture() throws Exception
  {
    BaseActivity page = open("Shop reviews");
    // The review button opens an evaluation page in review mode, which uses the same picture
    // picking as an order's evaluation.
    page.findViewById(R.id.comment_review).performClick();
    BaseActivity review = next(page);
    WeShopEvaluationView view = (WeShopEvaluationView)review.slideLayout.getChildAt(0);
    pick(review, WeShopEvaluationView.getSinglePicView(view), 0);
    await(() -> entry(view, 0).progress == 100 ? view : null);
    ((TextView)review.findViewById(R.id.evaluation_text)).setText("With a picture");
    review.findViewById(R.id.evaluation_submit).performClick();
    await(() -> review.isFinishing() ? review : null);
    // 222 is the code handed back to Shop reviews, which makes it reload its comments.
    shadowOf(page).receiveResult(review.getIntent(), 222, null);
    // the reviews load again: the new one on top shows the uploaded picture, loaded from the server
    WeShopCommentListView reviews = (WeShopCommentListView)page.slideLayout.getChildAt(0);
    // Waits first on the loaded comment data, whose newest entry comes first, before building any
    // row from it.
    await(() -> "With a picture".equals(((CommentItem)WeShopCommentListView.getCommentPage(reviews).comments.get(0)).content));
    ListView list = WeShopCommentListView.getListView(reviews);
    View row = await(() -> list.getAdapter().getCount() > 1 ? list.getAdapter().getView(0, null, list) : null);
    assertEquals("With a picture", text(row, R.id.comment_content));
    View images = row.findViewById(R.id.comment_images);
    assertEquals(View.VISIBLE, images.getVisibility());
    ImageView image = (ImageView)((ViewGroup)((ViewGroup)images).getChildAt(0)).getChildAt(0);
    // Waits until the downloaded picture has been decoded at half the page's screenWidth.
    await(() -> ((BitmapDrawable)image.getDrawable()).getBitmap().getWidth() == page.screenWidth / 2);
  }

  /**
   * The start command's graphics mode decodes the picture's file natively. (Its own sandbox, with its
   * own copy of the server's classes: a server it started lets go of the port for the other tests'.)
   */
  @Test
  @GraphicsMode(GraphicsMode.Mode.NATIVE)
  public void pictureFilesDecodeUnderTheStartCommandsGraphics() throws Exception
  {
    try
    {
      BaseActivity page = confirmReceipt()[1];
      WeShopEvaluationView view = (WeShopEvaluationView)page.slideLayout.getChildAt(0);
      pick(page, WeShopEvaluationView.getSinglePicView(view), 0);
      // Success needs the temp file to decode under native graphics before the upload runs.
      await(() -> WeShopEvaluationView.getUploadedPics(view).size() == 1);
    }
    finally
    {
      // The server is stopped even when the test fails.
      LocalServer.stop();
    }
  }
}
