/*
 * Opens the modules of the home server's "Lists" page and checks each view against the local
 * server. The views are favourites (reached from home and through FavoriteListLoadTask's open
 * modes), the paged XListView, the tabbed CListGridView, the CListMapView with its overlays and
 * locate button, and the CShakeView driven by a shadow accelerometer. setUp starts the server and
 * logs in as DEMO before each test. action reads a module's first action straight from HomeApi's
 * state. open launches that action from a bare Activity and builds the BaseActivity it recorded,
 * so most tests begin on that page. Tests that stop the server to reach an error path start it
 * again before they end.
 */
package cn.zhui.client2736040;

import static cn.zhui.client2736040.Screens.await;
import static cn.zhui.client2736040.Screens.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.json.JSONArray;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;

import cn.zhui.client2736040.component.XListView;
import cn.zhui.client2736040.view.CListFullView;
import cn.zhui.client2736040.view.CListGridView;
import cn.zhui.client2736040.view.CListMapView;
import cn.zhui.client2736040.view.CListView;
import cn.zhui.client2736040.view.CShakeView;
import com.baidu.mapapi.map.ItemizedOverlay;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationOverlay;
import server.HomeApi;
import server.LocalServer;
import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.AppConfig;
import unnamed.FavoriteListLoadTask;
import unnamed.ItemOverlay;
import unnamed.ModulePage;

/** Favourites, the paged list, the tabbed grid, the map of items, the shake. */
@RunWith(RobolectricTestRunner.class)
public class ListsTest
{
  /**
   * The login every test runs under. favoritesFromHome also saves it under "loginstr" in the
   * "login" preferences before home is built.
   */
  private static final String DEMO = "demo0000login0000";

  @Before
  public void setUp()
  {
    LocalServer.start();
    AppConfig.loginString = DEMO;
  }

  /** The action of the "Lists" module page's module titled title. */
  private static ActionItem action(String title) throws Exception
  {
    // Page "6" of HomeApi's state holds the Lists modules, each with a title and a list of
    // actions.
    JSONArray groups = HomeApi.state.getJSONObject("pages").getJSONObject("6").getJSONArray("groups");
    // The loop has no end test: an unknown title runs past the array, getJSONObject throws
    // JSONException, and the test fails.
    for (int i = 0; ; i++)
      if (groups.getJSONObject(i).getString("title").equals(title))
        return new ActionItem(groups.getJSONObject(i).getJSONArray("actions").getJSONObject(0));
  }

  /** Launches the module's action from an activity and builds the BaseActivity it starts. */
  private static ActivityController<BaseActivity> open(String title) throws Exception
  {
    Activity host = Robolectric.buildActivity(Activity.class).setup().get();
    ActionLauncher.launch(host, action(title), null);
    // Robolectric records started activities instead of creating them, so the page is built here
    // from the host's recorded intent and taken through setup.
    return Robolectric.buildActivity(BaseActivity.class, shadowOf(host).getNextStartedActivity()).setup();
  }

  private static String text(ListView list, int position)
  {
    // Compares items by their toString, which the assertions expect to be the item's title.
    return list.getItemAtPosition(position).toString();
  }

  @Test
  public void favoritesFromHome() throws Exception
  {
    RuntimeEnvironment.getApplication().getSharedPreferences("login", 0).edit().putString("loginstr", DEMO).commit();
    final main home = Robolectric.buildActivity(main.class).setup().get();
    ((View)await(() -> find(main.getModuleBuilder(home), "Lists")).getParent()).performClick();
    // The click starts the Lists page asynchronously, so the recorded intent is awaited before it
    // is built.
    final BaseActivity lists = Robolectric.buildActivity(BaseActivity.class, await(() -> shadowOf(home).getNextStartedActivity())).setup().get();
    ((View)find(lists.slideLayout, "Favorites").getParent()).performClick();
    Intent intent = await(() -> shadowOf(lists).getNextStartedActivity());
    BaseActivity page = Robolectric.buildActivity(BaseActivity.class, intent).setup().get();
    CListView view = (CListView)page.slideLayout.getChildAt(0);
    // The server holds three favourites for DEMO.
    assertEquals(3, view.getCount());
    assertEquals("Rice cooker", text(view, 0));
    // a tap opens the item's first action
    view.performItemClick(view, 0, 0);
    // The first item's action opens a module page titled "News".
    assertEquals("News", ((ModulePage)await(() -> shadowOf(page).getNextStartedActivity()).getSerializableExtra("ModulePage")).title);
  }

  @Test
  public void favoritesModesAndErrors() throws Exception
  {
    final BaseActivity host = open("All items").get();
    // open mode 1 starts the list for result; a negative mode adds it into the container
    new FavoriteListLoadTask(host, action("Favorites"), 1, null, host.slideLayout, null).execute();
    // (the queue also holds the start of host itself, with request code -1)
    ShadowActivity.IntentForResult started;
    // Skips recorded starts whose request code is -1 until the favourites list's own start
    // appears.
    do
      started = await(() -> shadowOf(host).getNextStartedActivityForResult());
    while (started.requestCode == -1);
    // 60234 is the request code that open mode 1 starts the favourites with.
    assertEquals(60234, started.requestCode);
    new FavoriteListLoadTask(host, action("Favorites"), -1, null, host.slideLayout, new RelativeLayout.LayoutParams(-1, -1)).execute();
    // The list is added as the container's second child, after the page's own view at index 0.
    assertEquals(3, ((CListView)await(() -> host.slideLayout.getChildAt(1))).getCount());
    // a failed status shows the server's message; an unreachable server the app's own
    AppConfig.loginString = "nobody";
    new FavoriteListLoadTask(host, action("Favorites"), 0, null, null, null).execute();
    assertEquals("Please log in to see your favorites.", await(() -> ShadowToast.getTextOfLatestToast()));
    // With the server down no status arrives at all, so the app's prompt_failed_get_favorites
    // string is shown. The finally block starts the server again for the tests that follow.
    LocalServer.stop();
    try
    {
      new FavoriteListLoadTask(host, action("Favorites"), 0, null, null, null).execute();
      await(() -> host.getString(R.string.prompt_failed_get_favorites).equals(ShadowToast.getTextOfLatestToast()));
    }
    finally
    {
      LocalServer.start();
    }
  }

  private static void drag(View view, float fromY, float toY)
  {
    // One down, move and up gesture at x = 10, spaced 10 ms apart. A drag from y 100 to 300 pulls
    // the view down by 200 pixels.
    long t = SystemClock.uptimeMillis();
    view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, fromY, 0));
    view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 10, toY, 0));
    view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 10, toY, 0));
  }

  @Test
  public void pagedList() throws Exception
  {
    final BaseActivity page = open("All items").get();
    final XListView list = (XListView)((CListFullView)page.slideLayout.getChildAt(0)).getChildAt(0);
    final ListView rows = list;
    // The first page loads 11 rows.
    await(() -> rows.getCount() == 11);
    assertEquals("Green tea", text(list, 0));
    // scrolled to the end: page 2 of 2 is appended, and the footer collapses
    list.onScroll(list, 5, 6, 11);
    await(() -> rows.getCount() == 13);
    assertEquals("Headphones", text(list, 10));
    // A footer content height of 0 is what a collapsed footer looks like.
    assertEquals(0, list.getFooterView().getChildAt(0).findViewById(R.id.xlistview_footer_content).getLayoutParams().height);
    // pulled down at the top: page 1 replaces the rows
    drag(list, 100, 300);
    await(() -> rows.getCount() == 11);
    // a failed next page is asked for again by the footer's tap
    LocalServer.stop();
    // With the server down, the footer's tap fails and toasts link_err_error. Once the server is
    // started again, the same tap loads page 2 and the count returns to 13.
    list.getFooterView().performClick();
    await(() -> page.getString(R.string.link_err_error).equals(ShadowToast.getTextOfLatestToast()));
    LocalServer.start();
    list.getFooterView().performClick();
    await(() -> rows.getCount() == 13);
  }

  @Test
  public void tabbedGrid() throws Exception
  {
    final BaseActivity page = open("Browse").get();
    final CListGridView view = (CListGridView)page.slideLayout.getChildAt(0);
    final GridView tabs = CListGridView.getTabView(view);
    final GridView grid = CListGridView.getGridView(view);
    // The grid's adapter is set only after the first tab's data has loaded.
    await(() -> grid.getAdapter());
    // the selected tab in its colour, the others in theirs; types 10 and 11 with their icons
    View first = tabs.getAdapter().getView(0, null, tabs);
    View second = tabs.getAdapter().getView(1, null, tabs);
    assertEquals(page.getResources().getColor(R.color.grid_tab_selected), ((TextView)first.findViewById(R.id.CGridTabItem)).getCurrentTextColor());
    assertEquals(page.getResources().getColor(R.color.grid_tab_normal), ((TextView)second.findViewById(R.id.CGridTabItem)).getCurrentTextColor());
    // Icons are compared by the drawable resource they were created from.
    assertEquals(R.drawable.tab_icon_type10, shadowOf(((ImageView)first.findViewById(R.id.CGridTabImg)).getDrawable()).getCreatedFromResId());
    // The first tab starts with two category cells.
    assertEquals(2, grid.getAdapter().getCount());
    // a tab's tap loads its items and selects it
    second.findViewById(R.id.CGridTabItem).performClick();
    // The tap both moves the selection to tab 1 and loads that tab's items, whose first is
    // "Sneakers".
    await(() -> CListGridView.getSelectedTab(view) == 1 && "Sneakers".equals(String.valueOf(grid.getAdapter().getItem(0))));
    // the first tab shows two category cells; a category's cell loads its items; the tab again its categories
    tabs.getAdapter().getView(0, null, tabs).findViewById(R.id.CGridTabItem).performClick();
    await(() -> grid.getAdapter().getCount() == 2);
    grid.getAdapter().getView(0, null, grid).performClick();
    await(() -> grid.getAdapter().getCount() == 3);
    tabs.getAdapter().getView(0, null, tabs).findViewById(R.id.CGridTabItem).performClick();
    await(() -> grid.getAdapter().getCount() == 2);
    grid.getAdapter().getView(0, null, grid).performClick();
    await(() -> grid.getAdapter().getCount() == 3);
    // an image cell opens its item
    grid.getAdapter().getView(0, null, grid).performClick();
    assertEquals("News", ((ModulePage)await(() -> shadowOf(page).getNextStartedActivity()).getSerializableExtra("ModulePage")).title);
  }

  @Test
  public void mapOfItems() throws Exception
  {
    ActivityController<BaseActivity> controller = open("Shop map");
    final BaseActivity page = controller.get();
    CListMapView view = (CListMapView)page.slideLayout.getChildAt(0);
    final MapView map = CListMapView.getMapView();
    // Overlay 0 is the location overlay and overlay 1 the item markers, so a size of 2 means the
    // markers are placed.
    await(() -> map.getOverlays().size() == 2);
    // centred on the first item; a marker per item; the popup added and hidden
    assertEquals(31250000, map.getController().center.latitudeE6);
    assertEquals(121500000, map.getController().center.longitudeE6);
    // Twelve markers, one per item.
    assertEquals(12, ((ItemizedOverlay)map.getOverlays().get(1)).items.size());
    assertSame(map, CListMapView.getPopupView().getParent());
    assertEquals(View.GONE, CListMapView.getPopupView().getVisibility());
    // a tapped marker shows the popup at its item with its title; a tap on the popup opens the item
    ItemOverlay markers = CListMapView.getItemOverlay(view);
    // Taps the marker at index 1, which is the second item.
    markers.onTap(1);
    View popup = CListMapView.getPopupView();
    assertEquals(View.VISIBLE, popup.getVisibility());
    // The popup's layout point is the tapped item's own point object, not an equal copy.
    assertSame(markers.getItem(1).point, ((MapView.LayoutParams)popup.getLayoutParams()).point);
    assertEquals(View.VISIBLE, find(popup, "Rice cooker").getVisibility());
    popup.performClick();
    assertEquals("News", ((ModulePage)await(() -> shadowOf(page).getNextStartedActivity()).getSerializableExtra("ModulePage")).title);
    // the locate button turns location and compass on, its icon following, and off again
    View locate = CListMapView.getLocateButton(view);
    locate.performClick();
    // Idling runs the posted work before the client, the compass and the icon are checked.
    shadowOf(Looper.getMainLooper()).idle();
    assertTrue(CListMapView.getLocationClient(view).isStarted());
    assertTrue(((MyLocationOverlay)map.getOverlays().get(0)).compass);
    assertEquals(R.drawable.map_locate_on, shadowOf(locate.getBackground()).getCreatedFromResId());
    locate.performClick();
    shadowOf(Looper.getMainLooper()).idle();
    assertFalse(CListMapView.getLocationClient(view).isStarted());
    assertEquals(R.drawable.map_locate_off, shadowOf(locate.getBackground()).getCreatedFromResId());
    // pause and restore reach the map
    Bundle state = new Bundle();
    // Pauses, saves into state and restores from the same bundle. The map's paused flag and
    // restored bundle show that the page passed both calls on to it.
    controller.pause().saveInstanceState(state).restoreInstanceState(state);
    assertTrue(map.paused);
    assertSame(state, map.restored);
  }

  @Test
  public void shake() throws Exception
  {
    SensorManager sensors = (SensorManager)RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
    // Robolectric's sensor manager has no accelerometer until one is added, so one is added before
    // the page opens.
    Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
    shadowOf(sensors).addSensor(accelerometer);
    ActivityController<BaseActivity> controller = open("Shake: post");
    final BaseActivity page = controller.get();
    final CShakeView view = (CShakeView)page.slideLayout.getChildAt(0);
    // a shake loads an item and shows it in the post layout
    shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(accelerometer).setValues(new float[] {25, 0, 9.8F}).build());
    await(() -> CShakeView.getResultLayout(view).getVisibility() == View.VISIBLE);
    // An item of type 12 fills the post layout's name and text, and the type 11 layout stays
    // hidden.
    assertEquals("Lily:", CShakeView.getType12Name(view).getText().toString());
    assertEquals("Found a great mug today.", CShakeView.getType12Text(view).getText().toString());
    assertEquals(View.VISIBLE, CShakeView.getType12Layout(view).getVisibility());
    assertEquals(View.GONE, CShakeView.getType11Layout(view).getVisibility());
    // a tap launches the item's first action
    CShakeView.getType12Layout(view).performClick();
    assertEquals("News", ((ModulePage)await(() -> shadowOf(page).getNextStartedActivity()).getSerializableExtra("ModulePage")).title);
    // a failed load shows the error dialog
    final AlertDialog loading = ShadowAlertDialog.getLatestAlertDialog();
    LocalServer.stop();
    try
    {
      // This time the jolt is on y, which triggers a second load while the server is down.
      shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(accelerometer).setValues(new float[] {0, 25, 9.8F}).build());
      AlertDialog error = await(() -> ShadowAlertDialog.getLatestAlertDialog() != loading ? ShadowAlertDialog.getLatestAlertDialog() : null);
      assertEquals(page.getString(R.string.shake_nothing), shadowOf(error).getMessage().toString());
    }
    finally
    {
      // The server is started again even if the checks above fail.
      LocalServer.start();
    }
    // the sensor stops with the activity's pause
    controller.pause();
    // Once the page is paused, no listener is left on the sensor manager.
    assertTrue(shadowOf(sensors).getListeners().isEmpty());
  }
}
