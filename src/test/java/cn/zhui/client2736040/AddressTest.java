/*
 * Robolectric tests of the delivery address screens and the region picker, run against LocalServer
 * and checked against the addresses that ReceiverApi.state keeps under each login. Screens are
 * reached through the home screen, and every following screen is built as a BaseActivity from the
 * intent its caller started last. Results that would flow between activities are handed back
 * explicitly with receiveResult, using the same result codes the screens set: 10000 from the
 * picker, 10001 after an edit, 10002 after a pick from the list and 10003 after a new or default
 * address. Helpers wait with Screens.await until views, adapters, dialogs or finish states appear.
 */
package cn.zhui.client2736040;

import static cn.zhui.client2736040.Screens.await;
import static cn.zhui.client2736040.Screens.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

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

import cn.zhui.client2736040.view.WeShopReceiverAddressAddView;
import cn.zhui.client2736040.view.WeShopReceiverAddressMgtView;
import server.LocalServer;
import server.ReceiverApi;
import unnamed.ActionItem;
import unnamed.AppConfig;
import unnamed.CityItem;
import unnamed.ReceiverInfo;

/** The delivery addresses, from the home module "Addresses" (210), and the region picker. */
@RunWith(RobolectricTestRunner.class)
public class AddressTest
{
  private String login;

  @Before
  public void setUp()
  {
    LocalServer.start();
    // A new login for each test, so tests never share an address array in ReceiverApi.state.
    login = "address-" + System.nanoTime();
    // Stored in both preferences and AppConfig.loginString, the two places the session is read
    // from.
    RuntimeEnvironment.getApplication().getSharedPreferences("login", 0).edit().putString("loginstr", login).commit();
    AppConfig.loginString = login;
  }

  static String text(View root, int id)
  {
    // Throws if the view is missing or is not a TextView.
    return ((TextView)root.findViewById(id)).getText().toString();
  }

  /** The screen that a tap on the home module titled module opens. */
  static BaseActivity open(String module) throws Exception
  {
    main home = Robolectric.buildActivity(main.class).setup().get();
    // Waits until the module's view exists; the click goes to its parent, which holds the click
    // handler.
    View item = await(() -> find(main.getModuleBuilder(home), module));
    ((View)item.getParent()).performClick();
    return next(home);
  }

  /** The screen that from started last. */
  static BaseActivity next(Activity from) throws Exception
  {
    // Every screen is built as BaseActivity from the started intent; await waits until an intent
    // has been queued, and getNextStartedActivity consumes it.
    return Robolectric.buildActivity(BaseActivity.class, await(() -> shadowOf(from).getNextStartedActivity())).setup().get();
  }

  static int type(BaseActivity page)
  {
    // The tests compare this actionType with 200004, 211 and 213 to tell the screens apart.
    return ((ActionItem)page.getIntent().getSerializableExtra("ActionItem")).actionType;
  }

  static void alert(String message) throws Exception
  {
    // Waits for a showing AlertDialog whose message equals the text; String.valueOf turns a
    // missing message into "null", so it never matches by accident.
    await(() -> {
      for (Dialog dialog : ShadowDialog.getShownDialogs())
        if ((dialog instanceof AlertDialog) && dialog.isShowing() && message.equals(String.valueOf(shadowOf((AlertDialog)dialog).getMessage())))
          return dialog;
      return null;
    });
  }

  /** The address list of page, once it has rows. */
  private static ListView list(BaseActivity page) throws Exception
  {
    // The list sits inside the first child of slideLayout and is returned only once its adapter is
    // set.
    ListView list = WeShopReceiverAddressMgtView.getListView((WeShopReceiverAddressMgtView)page.slideLayout.getChildAt(0));
    return await(() -> list.getAdapter() != null ? list : null);
  }

  private static View row(ListView list, int position)
  {
    // Builds a new row view with no convertView on each call, so every call gives a separate view
    // whose listeners act on that position.
    return list.getAdapter().getView(position, null, list);
  }

  /** A tap on the region picker's row; a screen that answers hands its answer to from. */
  private static BaseActivity pick(BaseActivity picker, int position) throws Exception
  {
    ListView list = (ListView)picker.slideLayout.getChildAt(0);
    row(list, position).performClick();
    // A picker that finishes on the tap, such as a last-level region, gives null; otherwise the
    // newly started level is returned.
    return picker.isFinishing() ? null : next(picker);
  }

  @Test
  public void addressListMarksDefaultPicksOpensAndReloads() throws Exception
  {
    BaseActivity page = open("Addresses");
    ListView list = list(page);
    assertEquals(2, list.getAdapter().getCount());
    assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.receiver_default).getVisibility());
    assertEquals(View.GONE, row(list, 1).findViewById(R.id.receiver_default).getVisibility());
    // The full address joins the province, city and district names and the street with single
    // spaces.
    assertEquals("Shanghai Shanghai Huangpu 8 Nanjing Road", text(row(list, 1), R.id.receiver_address));
    row(list, 1).findViewById(R.id.receiver_edit).performClick();
    BaseActivity detail = next(page);
    assertEquals(200004, type(detail));
    assertEquals("Han Meimei", text(detail.slideLayout, R.id.receiver_person));
    page.findViewById(R.id.receiver_add).performClick();
    Intent form = shadowOf(page).getNextStartedActivity();
    assertEquals(211, ((ActionItem)form.getSerializableExtra("ActionItem")).actionType);
    // the form stored a third address
    ReceiverApi.state.getJSONObject("users").getJSONArray(login).put(new JSONObject().put("id", 9).put("receiverName", "Wang").put("fullAddress", "x"));
    shadowOf(page).receiveResult(form, 10003, new Intent());
    await(() -> list.getAdapter().getCount() == 3 ? page : null);
    // With the list used as a picker, the select control returns the row's ReceiverInfo with code
    // 10002 and finishes the screen.
    row(list, 2).findViewById(R.id.receiver_select_area).performClick();
    assertEquals(10002, shadowOf(page).getResultCode());
    assertEquals("Wang", ((ReceiverInfo)shadowOf(page).getResultIntent().getSerializableExtra("ReceiverInfo")).receiverName);
    assertTrue(page.isFinishing());
  }

  @Test
  public void addressFormChecksFieldsInTurnPicksRegionAndStoresIt() throws Exception
  {
    BaseActivity page = open("Addresses");
    list(page);
    page.findViewById(R.id.receiver_add).performClick();
    BaseActivity form = next(page);
    View save = form.findViewById(R.id.receiver_save);
    save.performClick();
    // With everything empty, the region is the first field checked.
    assertEquals(form.getString(R.string.address_require_region), ShadowToast.getTextOfLatestToast());
    // province, city (Zhongshan has no districts), district
    form.findViewById(R.id.receiver_area).performClick();
    BaseActivity provinces = next(form);
    assertEquals(3, ((ListView)provinces.slideLayout.getChildAt(0)).getCount());
    // Province index 2 leads to a city list; city index 2 opens no screen, only an alert, while
    // index 1 leads to four districts.
    BaseActivity cities = pick(provinces, 2);
    row((ListView)cities.slideLayout.getChildAt(0), 2).performClick();
    alert(form.getString(R.string.region_no_children));
    BaseActivity districts = pick(cities, 1);
    assertEquals(4, ((ListView)districts.slideLayout.getChildAt(0)).getCount());
    // Picking district 3 finishes the picker and gives the whole chain as preCity, with the
    // district third.
    assertEquals(null, pick(districts, 3));
    ArrayList<CityItem> path = shadowOf(districts).getResultIntent().getParcelableArrayListExtra("preCity");
    assertEquals("Tianhe", path.get(2).name);
    // the answer goes back through the picker's screens
    shadowOf(cities).receiveResult(districts.getIntent(), 10000, shadowOf(districts).getResultIntent());
    shadowOf(provinces).receiveResult(cities.getIntent(), 10000, shadowOf(cities).getResultIntent());
    shadowOf(form).receiveResult(provinces.getIntent(), 10000, shadowOf(provinces).getResultIntent());
    assertTrue(provinces.isFinishing() && cities.isFinishing());
    assertEquals("Guangzhou", text(form.slideLayout, R.id.receiver_city));
    int[] fields = { R.id.receiver_street, R.id.receiver_person, R.id.receiver_mobile, R.id.receiver_postcode };
    int[] messages = { R.string.address_require_address, R.string.address_require_name, R.string.address_require_mobile, R.string.address_require_postcode };
    String[] values = { "5 Tianhe Road", "Zhao", "13700000003", "510000" };
    // Each save reports only the first missing field, in the order street, person, mobile,
    // postcode; the loop fills that field and tries again.
    for (int i = 0; i < 4; i++)
    {
      save.performClick();
      assertEquals(form.getString(messages[i]), ShadowToast.getTextOfLatestToast());
      ((TextView)form.findViewById(fields[i])).setText(values[i]);
    }
    save.performClick();
    await(() -> form.isFinishing() ? form : null);
    assertEquals(10003, shadowOf(form).getResultCode());
    ReceiverInfo answer = (ReceiverInfo)shadowOf(form).getResultIntent().getSerializableExtra("ReceiverInfo");
    JSONArray stored = ReceiverApi.state.getJSONObject("users").getJSONArray(login);
    assertEquals(stored.getJSONObject(2).getInt("id"), answer.id);
    // The stored full address traces as "Guangdong Guangzhou Tianhe" plus " 5 Tianhe Road", and
    // its id is the one returned in the answer.
    assertEquals("Guangdong Guangzhou Tianhe 5 Tianhe Road", stored.getJSONObject(2).getString("fullAddress"));
  }

  @Test
  public void addressFormShowsTheServersRefusal() throws Exception
  {
    BaseActivity page = open("Addresses");
    list(page);
    row(list(page), 0).findViewById(R.id.receiver_edit).performClick();
    BaseActivity detail = next(page);
    detail.findViewById(R.id.receiver_edit_button).performClick();
    BaseActivity form = next(detail);
    // An empty login string makes the server refuse the save, and the form shows the refusal in an
    // alert.
    AppConfig.loginString = "";
    form.findViewById(R.id.receiver_save).performClick();
    alert("Please log in first");
  }

  @Test
  public void addressDetailShowsTheEditedAddressAndSetsDefault() throws Exception
  {
    BaseActivity page = open("Addresses");
    row(list(page), 1).findViewById(R.id.receiver_edit).performClick();
    BaseActivity detail = next(page);
    assertEquals("Huangpu", text(detail.slideLayout, R.id.receiver_district));
    detail.findViewById(R.id.receiver_edit_button).performClick();
    BaseActivity form = next(detail);
    // The edit form is of type 213 and opens with the address's fields already filled.
    assertEquals(213, type(form));
    assertEquals("Han Meimei", WeShopReceiverAddressAddView.getNameEdit((WeShopReceiverAddressAddView)form.slideLayout.getChildAt(0)).getText().toString());
    ((TextView)form.findViewById(R.id.receiver_person)).setText("Han Mei");
    ((TextView)form.findViewById(R.id.receiver_mobile)).setText("13900000002");
    form.findViewById(R.id.receiver_save).performClick();
    await(() -> form.isFinishing() ? form : null);
    assertEquals(10001, shadowOf(form).getResultCode());
    // Handing the 10001 result to the detail screen refreshes its shown name, and the server holds
    // the new name at index 1.
    shadowOf(detail).receiveResult(form.getIntent(), 10001, shadowOf(form).getResultIntent());
    assertEquals("Han Mei", text(detail.slideLayout, R.id.receiver_person));
    JSONArray stored = ReceiverApi.state.getJSONObject("users").getJSONArray(login);
    assertEquals("Han Mei", stored.getJSONObject(1).getString("receiverName"));
    detail.findViewById(R.id.receiver_set_default).performClick();
    await(() -> detail.isFinishing() ? detail : null);
    assertEquals(10003, shadowOf(detail).getResultCode());
    // Setting the default finishes the detail with 10003 and moves isDefault from index 0 to index
    // 1.
    assertTrue(stored.getJSONObject(1).getBoolean("isDefault") && !stored.getJSONObject(0).getBoolean("isDefault"));
  }
}
