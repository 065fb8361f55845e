/*
 * Tests the shop screens against the local server's order and receiver state. setUp gives each
 * test a fresh login, stored both in the "login" preferences and in AppConfig.loginString. open
 * builds main, taps a module and builds the BaseActivity it starts, and the view under test is the
 * first child of that activity's slideLayout. Address lists, forms and confirmations are answered
 * with receiveResult, using request codes 10002, 10003 and 60235. await polls until totals, row
 * counts or dialogs reach the values expected. Tests that change shared server state restore it in
 * finally or key it to their own login.
 */
package cn.zhui.client2736040;

import static cn.zhui.client2736040.Screens.await;
import static cn.zhui.client2736040.Screens.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.zhui.client2736040.component.MyRange;
import cn.zhui.client2736040.view.WeShopDetailPageView;
import cn.zhui.client2736040.view.WeShopLogisticView;
import cn.zhui.client2736040.view.WeShopMyOrderView;
import cn.zhui.client2736040.view.WeShopOrderCartView;
import cn.zhui.client2736040.view.WeShopOrderSubmitView;
import server.LocalServer;
import server.OrderApi;
import server.ReceiverApi;
import unnamed.ActionItem;
import unnamed.AppConfig;
import unnamed.HtmlPageInfo;
import unnamed.LogisticItem;
import unnamed.ReceiverInfo;
import unnamed.ReceiverInfoResult;

/** The shop's screens, each opened from a home module (or a screen it leads to). */
@RunWith(RobolectricTestRunner.class)
public class ShopTest
{
  /**
   * The login of the current test, which is also its key in the server's users maps.
   */
  private String login;

  @Before
  public void setUp()
  {
    // The server is started before any screen is built, because every shop screen loads from it.
    LocalServer.start();
    // each test its own user, so that the server's carts and orders of one don't reach another
    login = "shop-" + System.nanoTime();
    // Both places are set: main reads the preferences, and requests made outside a screen use
    // AppConfig.loginString.
    RuntimeEnvironment.getApplication().getSharedPreferences("login", 0).edit().putString("loginstr", login).commit();
    AppConfig.loginString = login;
  }

  /**
   * Reads the text of the TextView with id under root.
   */
  private static String text(View root, int id)
  {
    return ((TextView)root.findViewById(id)).getText().toString();
  }

  /** The screen that a tap on the home module titled module opens. */
  private static BaseActivity open(String module) throws Exception
  {
    // main starts with the login that setUp stored.
    main home = Robolectric.buildActivity(main.class).setup().get();
    View item = await(() -> find(main.getModuleBuilder(home), module));
    ((View)item.getParent()).performClick();
    // The BaseActivity is built from the intent main started, so the module's page opens as the
    // tap asked for.
    return Robolectric.buildActivity(BaseActivity.class, await(() -> shadowOf(home).getNextStartedActivity())).setup().get();
  }

  /** The alert shown with message. */
  private static AlertDialog alert(String message) throws Exception
  {
    // Searches every shown dialog, not only the latest, so a dialog shown later does not hide the
    // one sought. Returning null keeps await polling until a match appears.
    return await(() -> {
      for (Dialog dialog : ShadowDialog.getShownDialogs())
        if ((dialog instanceof AlertDialog) && (shadowOf((AlertDialog)dialog).getMessage() != null) && message.equals(shadowOf((AlertDialog)dialog).getMessage().toString()))
          return (AlertDialog)dialog;
      return null;
    });
  }

  /**
   * Checks the detail page's pictures, its buyers grid and the panel under the arrow. The arrow
   * slides the panel down by its own height and hides it, and a second tap brings it back to 0.
   */
  @Test
  public void itemDetailShowsPicturesBuyersAndSlidingPanel() throws Exception
  {
    BaseActivity page = open("Green tea");
    WeShopDetailPageView view = (WeShopDetailPageView)page.slideLayout.getChildAt(0);
    assertEquals("Green tea 250 g", text(view, R.id.detail_title));
    assertEquals(3, ((ListView)view.findViewById(R.id.detail_pics)).getAdapter().getCount());
    assertEquals(2, WeShopDetailPageView.getThumbnailGrid(view).getAdapter().getCount());
    View panel = WeShopDetailPageView.getPanel(view);
    // A positive height shows that layout has run, so the translation checks below compare against
    // a real size.
    assertTrue(panel.getHeight() > 0);
    WeShopDetailPageView.getArrowView(view).performClick();
    // Waits for the slide animation to end before reading visibility and translation. The 0.5
    // tolerance allows for float rounding.
    await(() -> WeShopDetailPageView.isAnimating(view) ? null : view);
    assertEquals(View.INVISIBLE, panel.getVisibility());
    assertEquals(panel.getHeight(), panel.getTranslationY(), 0.5);
    WeShopDetailPageView.getArrowView(view).performClick();
    await(() -> WeShopDetailPageView.isAnimating(view) ? null : view);
    assertEquals(View.VISIBLE, panel.getVisibility());
    assertEquals(0, panel.getTranslationY(), 0.5);
    // a buyer's thumbnail opens that person's page
    GridView buyers = WeShopDetailPageView.getThumbnailGrid(view);
    // getView binds buyer 0 afresh. Its click opens that person's page, whose HtmlPageInfo title
    // is "demo".
    buyers.getAdapter().getView(0, null, buyers).performClick();
    HtmlPageInfo person = (HtmlPageInfo)await(() -> shadowOf(page).getNextStartedActivity()).getSerializableExtra("HtmlPageInfo");
    assertEquals("demo", person.title);
  }

  /**
   * Freight is added per seller for the chosen address. The submit makes one order per seller and
   * opens payment with their ids.
   */
  @Test
  public void cartPricesFreightPerSellerAndSubmitsToPayment() throws Exception
  {
    BaseActivity page = open("Cart");
    WeShopOrderCartView cart = (WeShopOrderCartView)page.slideLayout.getChildAt(0);
    // the default address (Beijing): Tea House 6.00 and Bee Farm 12.00 on goods of 181.00
    await(() -> text(cart, R.id.cart_total).endsWith("199.00") ? cart : null);
    // the address list gives Shanghai, where Bee Farm does not deliver
    cart.findViewById(R.id.cart_address).performClick();
    // The address row opens the address list as actionType 210, and the list carries the user's
    // receivers.
    Intent list = await(() -> shadowOf(page).getNextStartedActivity());
    assertEquals(210, ((ActionItem)list.getSerializableExtra("ActionItem")).actionType);
    ReceiverInfoResult receivers = (ReceiverInfoResult)list.getSerializableExtra("ReceiverInfo");
    // Request code 10002 returns a chosen address. Item 1 gives 191.00, which is 181.00 of goods
    // plus 10.00.
    shadowOf(page).receiveResult(list, 10002, new Intent().putExtra("ReceiverInfo", (ReceiverInfo)receivers.items.get(1)));
    await(() -> text(cart, R.id.cart_total).endsWith("191.00") ? cart : null);
    // a note goes with its own submit only: taken back before the next one, it isn't sent
    ListView groups = (ListView)cart.findViewById(R.id.cart_groups);
    ((TextView)await(() -> groups.getChildAt(1)).findViewById(R.id.cart_comment)).setText("fragile");
    // The submit to Shanghai is refused, and the seller's alert is shown.
    cart.findViewById(R.id.cart_submit).performClick();
    alert("Bee Farm does not deliver there");
    ((TextView)await(() -> groups.getChildAt(1)).findViewById(R.id.cart_comment)).setText("");
    // Item 0 brings Beijing back, so both sellers deliver again.
    shadowOf(page).receiveResult(list, 10002, new Intent().putExtra("ReceiverInfo", (ReceiverInfo)receivers.items.get(0)));
    ((TextView)await(() -> groups.getChildAt(0)).findViewById(R.id.cart_comment)).setText("Tea & honey, 100% #2");
    // This submit sends only the note typed into row 0; row 1's note was emptied first.
    cart.findViewById(R.id.cart_submit).performClick();
    Intent pay = await(() -> shadowOf(page).getNextStartedActivity());
    assertEquals(WeShopPayActivity.class.getName(), pay.getComponent().getClassName());
    // the server made an order per seller of the emptied cart, with the note as typed
    JSONObject user = OrderApi.state.getJSONObject("users").getJSONObject(login);
    // Indexes 3 and 4 are the two orders appended by this submit after the three already there.
    // TIDs joins their ids with a comma.
    JSONArray orders = user.getJSONArray("orders");
    assertEquals(orders.getJSONObject(3).get("id") + "," + orders.getJSONObject(4).get("id"), pay.getStringExtra("TIDs"));
    // The &, % and # of the note reach the server unchanged.
    assertEquals("Tea & honey, 100% #2", orders.getJSONObject(3).getString("comment"));
    assertEquals("", orders.getJSONObject(4).getString("comment"));
    // The server empties the cart once the orders are made.
    assertEquals(0, user.getJSONArray("cart").length());
    // with the server down the fees for the next address can't be had: the user is told
    LocalServer.stop();
    try
    {
      // A new address makes the cart ask for fees again. With the server down, that request fails
      // and the network-error alert appears.
      shadowOf(page).receiveResult(list, 10002, new Intent().putExtra("ReceiverInfo", (ReceiverInfo)receivers.items.get(1)));
      alert(page.getString(R.string.common_network_error));
    }
    finally
    {
      LocalServer.start();
    }
  }

  /**
   * With no stored address, submit asks for one. The address row opens the add form, and that
   * form's answer becomes the cart's address.
   */
  @Test
  public void cartWithoutAddressAsksForOneAndTakesTheNewOne() throws Exception
  {
    // An empty receiver list for this login gives the cart no default address.
    ReceiverApi.state.getJSONObject("users").put(login, new JSONArray());
    BaseActivity page = open("Cart");
    WeShopOrderCartView cart = (WeShopOrderCartView)page.slideLayout.getChildAt(0);
    // Waits until the cart's data has loaded, so the submit below meets the missing-address check
    // rather than an empty cart.
    await(() -> WeShopOrderCartView.getCartInfo(cart));
    cart.findViewById(R.id.cart_submit).performClick();
    // The alert the cart shows when the user has no address.
    alert("请填写收货地址！");
    cart.findViewById(R.id.cart_address).performClick();
    Intent form = await(() -> shadowOf(page).getNextStartedActivity());
    // Without addresses, the row opens the add form (actionType 211) with IsFirst set.
    assertEquals(211, ((ActionItem)form.getSerializableExtra("ActionItem")).actionType);
    assertTrue(form.getBooleanExtra("IsFirst", false));
    // the form stored the address on the server and answers it
    JSONObject stored = new JSONObject(ReceiverApi.state.getJSONArray("template").getJSONObject(0).toString()).put("id", 7);
    // Storing the copy on the server lets later address and fee requests find it.
    ReceiverApi.state.getJSONObject("users").getJSONArray(login).put(stored);
    // Request code 10003 returns the newly added address.
    shadowOf(page).receiveResult(form, 10003, new Intent().putExtra("ReceiverInfo", new ReceiverInfo(stored)));
    // 199.00 is the same total the default address gives in the cart test above.
    await(() -> text(cart, R.id.cart_total).endsWith("199.00") ? cart : null);
    // now the address row opens the address list
    cart.findViewById(R.id.cart_address).performClick();
    assertEquals(210, ((ActionItem)await(() -> shadowOf(page).getNextStartedActivity()).getSerializableExtra("ActionItem")).actionType);
    cart.findViewById(R.id.cart_submit).performClick();
    assertEquals(WeShopPayActivity.class.getName(), await(() -> shadowOf(page).getNextStartedActivity()).getComponent().getClassName());
  }

  /** The view of cls under root. */
  private static <T extends View> T findType(View root, Class<T> cls)
  {
    // Depth-first search in child order that returns the first view of type cls, or null when
    // there is none.
    if (cls.isInstance(root))
      return cls.cast(root);
    for (int i = 0; (root instanceof ViewGroup) && (i < ((ViewGroup)root).getChildCount()); i++)
      if (findType(((ViewGroup)root).getChildAt(i), cls) != null)
        return findType(((ViewGroup)root).getChildAt(i), cls);
    return null;
  }

  /**
   * Freight, discount and total are recomputed whenever the quantity or the address changes.
   */
  @Test
  public void buyNowQuotesFreightAndDiscountForQuantityAndAddress() throws Exception
  {
    BaseActivity page = open("Buy now");
    WeShopOrderSubmitView view = (WeShopOrderSubmitView)page.slideLayout.getChildAt(0);
    // one at 59.00 to the default address in Beijing, freight 6.00
    await(() -> text(view, R.id.submit_total).equals("¥65.00") ? view : null);
    assertEquals("Li Lei", text(view, R.id.submit_receiver_name));
    view.findViewById(R.id.submit_quantity).performClick();
    View box = WeShopOrderSubmitView.getQuantityDialog(view).getWindow().getDecorView();
    // a pasted number too long for an int is capped, then held at the most one can order
    MyRange.getInput(findType(box, MyRange.class)).setText("12345678901");
    assertEquals("999", MyRange.getInput(findType(box, MyRange.class)).getText().toString());
    MyRange.getInput(findType(box, MyRange.class)).setText("30");
    // 30 is more than the stock, so a toast is shown.
    assertEquals(page.getString(R.string.quantity_over_stock), ShadowToast.getTextOfLatestToast());
    MyRange.getInput(findType(box, MyRange.class)).setText("3");
    find(box, "OK").performClick();
    // 3 x 59.00 - 10.00 (from 100) + 6.00
    await(() -> text(view, R.id.submit_total).equals("¥173.00") ? view : null);
    // The quantity row shows the accepted 3.
    assertEquals("3", text(view, R.id.submit_quantity));
    // to Shanghai: freight 10.00, discount 10.00 + 3.00 for the city
    view.findViewById(R.id.submit_receiver_area).performClick();
    Intent list = await(() -> shadowOf(page).getNextStartedActivity());
    ReceiverInfoResult receivers = (ReceiverInfoResult)list.getSerializableExtra("ReceiverInfo");
    shadowOf(page).receiveResult(list, 10002, new Intent().putExtra("ReceiverInfo", (ReceiverInfo)receivers.items.get(1)));
    // Waiting for the receiver name first makes sure the new address is in place before its total
    // is checked.
    await(() -> text(view, R.id.submit_receiver_name).equals("Han Meimei") ? view : null);
    // 3 × 59.00 = 177.00, less 10.00 and 3.00, plus 10.00 freight, gives 174.00.
    await(() -> text(view, R.id.submit_total).equals("¥174.00") ? view : null);
    // one to Shanghai: 59.00 - 3.00 + 10.00; back to Beijing, where nothing is off: 59.00 + 6.00
    view.findViewById(R.id.submit_quantity).performClick();
    MyRange.getInput(findType(box, MyRange.class)).setText("1");
    find(box, "OK").performClick();
    await(() -> text(view, R.id.submit_total).equals("¥66.00") ? view : null);
    shadowOf(page).receiveResult(list, 10002, new Intent().putExtra("ReceiverInfo", (ReceiverInfo)receivers.items.get(0)));
    // Back to item 0 with quantity 1, the total returns to 65.00.
    await(() -> text(view, R.id.submit_total).equals("¥65.00") ? view : null);
  }

  /** The user's orders on the server: 22 older ones of order 11 before the template's three. */
  private JSONObject seedOrders(int oldStatus) throws Exception
  {
    // The toString round trip copies the template user, so the template stays as it is. cartId and
    // token are set on the copy.
    JSONObject user = new JSONObject(OrderApi.state.getJSONObject("template").toString()).put("cartId", "c").put("token", "t");
    JSONArray orders = new JSONArray();
    for (int i = 0; i < 22; i++)
      orders.put(new JSONObject(user.getJSONArray("orders").getJSONObject(0).toString()).put("id", 1000 + i).put("status", oldStatus));
    for (int i = 0; i < 3; i++)
      orders.put(user.getJSONArray("orders").get(i));
    // Stored under this login, the user now has 25 orders. Index 0 is the oldest and indexes 22 to
    // 24 are the template's. The returned object is the stored one, so later puts change what the
    // server answers.
    OrderApi.state.getJSONObject("users").put(login, user.put("orders", orders));
    return user;
  }

  private static ListView scrollToEnd(WeShopMyOrderView view, int rows) throws Exception
  {
    // Waits until the list holds exactly rows items, then selects the last one. In the tests that
    // follow, this makes the list ask for its next page.
    ListView list = await(() -> WeShopMyOrderView.getListView(view).getAdapter() != null && WeShopMyOrderView.getListView(view).getAdapter().getCount() == rows ? WeShopMyOrderView.getListView(view) : null);
    list.setSelection(rows - 1);
    return list;
  }

  /**
   * The first page shows 20 orders and scrolling to its end loads the other 5. After a confirmed
   * action's result, the list reloads from the first page.
   */
  @Test
  public void myOrdersPagesAndRefreshAfterTheConfirmedAction() throws Exception
  {
    JSONObject user = seedOrders(6);
    // the oldest order has no id: its row isn't bound
    user.getJSONArray("orders").getJSONObject(0).put("id", 0);
    BaseActivity page = open("My orders");
    WeShopMyOrderView view = (WeShopMyOrderView)page.slideLayout.getChildAt(0);
    ListView list = scrollToEnd(view, 20);
    // After the second page arrives, the list holds all 25 orders.
    await(() -> list.getAdapter().getCount() == 25 ? list : null);
    // the newest order: two goods, shipped, with logistics and confirm receipt
    View row = list.getAdapter().getView(0, null, list);
    assertEquals("Tea House", text(row, R.id.order_title));
    assertEquals("Green tea 250 g", text(row, R.id.order_subtitle));
    assertEquals("¥90.00", text(row, R.id.order_price));
    assertEquals("Shipped", text(row, R.id.order_status));
    assertEquals(page.getString(R.string.order_goods_count).replace("#", "2"), text(row, R.id.order_count));
    // When row is passed as convertView for position 24, the order with id 0, another view comes
    // back and row is not reused.
    assertFalse(row == list.getAdapter().getView(24, row, list));
    // The second action of this shipped order is confirm receipt. Confirming its alert starts the
    // confirm screen.
    row.findViewById(R.id.order_action_second).performClick();
    alert("Confirm receipt?").getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    Intent confirm = await(() -> shadowOf(page).getNextStartedActivity());
    // The confirm request names the goods item and the order in its parameters.
    assertTrue(((ActionItem)confirm.getSerializableExtra("ActionItem")).actionParam.endsWith("&itemid=1001&OID=13"));
    // The order is marked status 6 on the server before the result arrives, so the reload can show
    // the change.
    user.getJSONArray("orders").getJSONObject(24).put("status", 6);
    // Request code 60235 with no data makes the list reload.
    shadowOf(page).receiveResult(confirm, 60235, null);
    // After the reload, the list is back to 20 rows, and the first row shows "To review".
    await(() -> list.getAdapter().getCount() == 20 && "To review".equals(text(list.getAdapter().getView(0, null, list), R.id.order_status)) ? list : null);
  }

  @Test
  public void myOrdersCanLoadAgainAfterAFailedPage() throws Exception
  {
    seedOrders(6);
    BaseActivity page = open("My orders");
    WeShopMyOrderView view = (WeShopMyOrderView)page.slideLayout.getChildAt(0);
    // Waits for the first page before the login is cleared.
    await(() -> WeShopMyOrderView.getAdapter(view));
    // logged out, the server refuses the second page
    AppConfig.loginString = "";
    scrollToEnd(view, 20);
    alert("Please log in first");
    // After the failure the loading flag is cleared, so a later scroll can ask for the page again.
    assertFalse(WeShopMyOrderView.isLoading(view));
  }

  @Test
  public void logisticsShowsPackagesAndTimelineUnderDayHeaders() throws Exception
  {
    seedOrders(6);
    // a week old: the weekday of today, another day of the month
    JSONArray entries = OrderApi.state.getJSONObject("logistics").getJSONArray("SF1001");
    // 168 hours is seven days.
    entries.put(new JSONObject().put("hoursAgo", 168).put("content", "Order placed"));
    try
    {
      BaseActivity orders = open("My orders");
      WeShopMyOrderView list = (WeShopMyOrderView)orders.slideLayout.getChildAt(0);
      ListView rows = await(() -> WeShopMyOrderView.getAdapter(list) != null ? WeShopMyOrderView.getListView(list) : null);
      // The first action of order row 0 opens its logistics.
      rows.getAdapter().getView(0, null, rows).findViewById(R.id.order_action_first).performClick();
      BaseActivity page = Robolectric.buildActivity(BaseActivity.class, await(() -> shadowOf(orders).getNextStartedActivity())).setup().get();
      WeShopLogisticView view = (WeShopLogisticView)page.slideLayout.getChildAt(0);
      ListView timeline = (ListView)view.findViewById(R.id.logistic_list);
      // The five entries include the one added above.
      await(() -> timeline.getAdapter().getCount() == 5 ? timeline : null);
      // Two tabs for the order's two packages.
      assertEquals(2, ((ViewGroup)view.findViewById(R.id.logistic_tabs)).getChildCount());
      assertEquals("Out for delivery", text(timeline.getAdapter().getView(0, null, timeline), R.id.item_detail));
      LogisticItem week = (LogisticItem)timeline.getAdapter().getItem(4);
      // The week-old entry is labelled with characters 5 to 10 of its time, not with a weekday
      // name.
      assertEquals(week.time.substring(5, 10), week.dayLabel);
      // # becomes 7 and * becomes 0 in the days_format string.
      assertEquals(page.getString(R.string.days_format).replace("#", "7").replace("*", "0"), text(view, R.id.logistic_days));
      ((ViewGroup)view.findViewById(R.id.logistic_tabs)).getChildAt(1).performClick();
      // The second tab's package has two entries.
      await(() -> timeline.getAdapter().getCount() == 2 ? timeline : null);
    }
    finally
    {
      entries.remove(4);
    }
  }

  @Test
  public void paymentStaysOpenWhenUnpaidAndAnswersWhenPaid() throws Exception
  {
    // Index 22, the first of the template's orders, gets status 3. Payment is then opened for
    // order "11".
    seedOrders(6).getJSONArray("orders").getJSONObject(22).put("status", 3);
    WeShopPayActivity pay = Robolectric.buildActivity(WeShopPayActivity.class, new Intent().putExtra("TIDs", "11")).setup().get();
    // The title names the orders being paid.
    await(() -> text(pay.getWindow().getDecorView(), R.id.pay_title).equals("Orders 11") ? pay : null);
    pay.findViewById(R.id.pay_button).performClick();
    // While the payment stays unpaid, the 6001 error alert appears and the screen stays open.
    alert(pay.getString(R.string.alpay_error_6001));
    assertFalse(pay.isFinishing());
    // answerPaid with the server's signKey makes the next payment answer as paid. null in finally
    // restores the unpaid answer for other tests.
    PayTask.answerPaid(OrderApi.state.getString("signKey"));
    try
    {
      pay.findViewById(R.id.pay_button).performClick();
      await(() -> pay.isFinishing() ? pay : null);
      // A paid order ends the screen with result code 10009.
      assertEquals(10009, shadowOf(pay).getResultCode());
    }
    finally
    {
      PayTask.answerPaid(null);
    }
  }

  @Test
  public void ordersPaidOnDeliveryFinishAndOpenMyOrders() throws Exception
  {
    // the demo user's cart holds goods of Bee Farm's alone, who takes payment on delivery
    RuntimeEnvironment.getApplication().getSharedPreferences("login", 0).edit().putString("loginstr", "demo0000login0000").commit();
    // Both the preferences and AppConfig use the demo login, so the server answers with that
    // user's cart.
    AppConfig.loginString = "demo0000login0000";
    BaseActivity page = open("Cart");
    WeShopOrderCartView cart = (WeShopOrderCartView)page.slideLayout.getChildAt(0);
    // The total for this seller alone is 50.00.
    await(() -> text(cart, R.id.cart_total).endsWith("50.00") ? cart : null);
    cart.findViewById(R.id.cart_submit).performClick();
    // With payment on delivery, submit skips payment and starts a finish page marked buyok.
    Intent done = await(() -> shadowOf(page).getNextStartedActivity());
    assertTrue(done.getBooleanExtra("buyok", false));
    BaseActivity finished = Robolectric.buildActivity(BaseActivity.class, done).setup().get();
    // The finish page shows finish_title as its title.
    assertEquals(finished.getString(R.string.finish_title), text(finished.getWindow().getDecorView(), R.id.base_title));
    finished.findViewById(R.id.finish_orders).performClick();
    ActionItem orders = (ActionItem)await(() -> shadowOf(finished).getNextStartedActivity()).getSerializableExtra("ActionItem");
    // The finish page's orders button opens the orders list as actionType 232 with FilterType=0.
    assertEquals(232, orders.actionType);
    assertEquals("FilterType=0", orders.actionParam);
  }
}
