/*
 * Shows a list action's items as markers on a Baidu map, with a button that toggles the user's own
 * location. init starts the map manager with the app's key and adds the map with a location
 * overlay. It then places the locate button at the top right, registers pause and restore helpers
 * on the activity, and starts MapLoadTask. Helper classes reach the view's state through static
 * accessors. listResult must be set before getOverlayItems turns each item's latitude and
 * longitude strings into map points.
 */
package cn.zhui.client2736040.view;

import android.content.Context;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import cn.zhui.client2736040.BaseActivity;
import cn.zhui.client2736040.R;
import unnamed.ActionItem;
import unnamed.BaiduErrorListener;
import unnamed.FavoriteListResult;
import unnamed.GalleryItem;
import unnamed.ItemOverlay;
import unnamed.MapLoadTask;
import unnamed.MapPauseHelper;
import unnamed.MapRestoreHelper;
import unnamed.MapToggleListener;

import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.BMapManager;
import com.baidu.mapapi.map.MapController;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationOverlay;
import com.baidu.mapapi.map.OverlayItem;
import com.baidu.platform.comapi.basestruct.GeoPoint;

import java.util.ArrayList;

/**
 * The items of a list on a Baidu map (MapLoadTask, then MapSetupTask): a marker for each; the
 * locate button turns location and the compass on and off (MapToggleListener). The map and its
 * popup are the screen's one map (static).
 */
public final class CListMapView extends FrameLayout
{
  /**
   * Static, so the map and its popup are reached without an instance; every init replaces mapView
   * with a new map.
   */
  private static MapView mapView;
  private static View popupView;
  private BaseActivity activity;
  private ActionItem actionItem;
  private FavoriteListResult listResult;
  private MapController mapController;
  private ItemOverlay itemOverlay;
  private MyLocationOverlay locationOverlay;
  private LocationClient locationClient;
  private boolean locating;
  private ImageButton locateButton;
  private Handler handler = new Handler();

  public CListMapView(Context context)
  {
    super(context);
  }

  public void init(BaseActivity activity, ActionItem actionItem)
  {
    this.activity = activity;
    this.actionItem = actionItem;
    // The SDK manager is initialised before the MapView is constructed, because the map library
    // needs this order.
    new BMapManager(activity.getApplicationContext()).init(activity.getString(R.string.baidu_map_key), new BaiduErrorListener());
    mapView = new MapView(activity);
    addView(mapView);
    this.mapController = mapView.getController();
    this.locationClient = new LocationClient(activity.getApplicationContext());
    this.locationOverlay = new MyLocationOverlay(mapView);
    // The location overlay is the first overlay added to the new map.
    mapView.getOverlays().add(this.locationOverlay);
    this.locateButton = new ImageButton(activity);
    // The button starts with its off look, which matches locating being false.
    this.locateButton.setBackgroundResource(R.drawable.map_locate_off);
    this.locateButton.setOnClickListener(new MapToggleListener(this));
    addView(this.locateButton, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.RIGHT));
    // Both helpers are registered on the host activity so that the activity's own code can reach
    // this map.
    activity.mapPauseHelper = new MapPauseHelper(this);
    activity.mapRestoreHelper = new MapRestoreHelper(this);
    activity.setTitleText(actionItem.title, null);
    new MapLoadTask(this).execute();
  }

  /** The markers: one per item, at its location. */
  public static ArrayList getOverlayItems(CListMapView view)
  {
    ArrayList items = new ArrayList();
    // Each item needs detail.location latitude and longitude as decimal strings, which are
    // converted to microdegrees: "39.9" gives 39900000. A value that cannot be parsed throws
    // NumberFormatException and ends the whole conversion.
    for (Object object : view.listResult.items)
    {
      GalleryItem item = (GalleryItem)object;
      items.add(new OverlayItem(new GeoPoint((int)(Double.parseDouble(item.detail.location.latitude) * 1000000.0D), (int)(Double.parseDouble(item.detail.location.longitude) * 1000000.0D)), item.title, ""));
    }
    return items;
  }

  /** GPS on for the location requests. */
  public static void initLocationOption(CListMapView view)
  {
    LocationClientOption option = new LocationClientOption();
    option.setOpenGps(true);
    view.locationClient.setLocOption(option);
  }

  /**
   * Static accessors through which the load task, toggle listener and helpers reach this map's
   * state.
   */
  public static MapView getMapView()
  {
    return mapView;
  }

  public static View getPopupView()
  {
    return popupView;
  }

  public static void setPopupView(View view)
  {
    popupView = view;
  }

  public static BaseActivity getHostActivity(CListMapView view)
  {
    return view.activity;
  }

  public static ActionItem getActionItem(CListMapView view)
  {
    return view.actionItem;
  }

  public static FavoriteListResult getListResult(CListMapView view)
  {
    return view.listResult;
  }

  public static void setListResult(CListMapView view, FavoriteListResult result)
  {
    view.listResult = result;
  }

  public static MapController getMapController(CListMapView view)
  {
    return view.mapController;
  }

  public static ItemOverlay getItemOverlay(CListMapView view)
  {
    return view.itemOverlay;
  }

  public static void setItemOverlay(CListMapView view, ItemOverlay overlay)
  {
    view.itemOverlay = overlay;
  }

  public static MyLocationOverlay getLocationOverlay(CListMapView view)
  {
    return view.locationOverlay;
  }

  public static LocationClient getLocationClient(CListMapView view)
  {
    return view.locationClient;
  }

  /**
   * locating follows the locate toggle; it starts false.
   */
  public static boolean isLocating(CListMapView view)
  {
    return view.locating;
  }

  public static void setLocating(CListMapView view, boolean locating)
  {
    view.locating = locating;
  }

  public static View getLocateButton(CListMapView view)
  {
    return view.locateButton;
  }

  public static Handler getUiHandler(CListMapView view)
  {
    return view.handler;
  }
}
