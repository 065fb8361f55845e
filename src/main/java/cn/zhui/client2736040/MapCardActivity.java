/*
 * Shows one place's card inside BaseActivity's frame. BaseActivity.onCreate calls buildView, which
 * keeps the action and returns a MapCardLayout. initViews then loads the card on a worker thread
 * and hands the result to MapCardUpdater on the UI thread, or shows the server's message or a link
 * error. The static getters and setters let the layout and updater store and reach the card's
 * views and data.
 */
package cn.zhui.client2736040;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import unnamed.ActionApi;
import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.DensityUtil;
import unnamed.MapCardInfo;
import unnamed.MapCardLayout;
import unnamed.MapCardUpdater;

/**
 * A place's card (extra "ActionItem", its sourceId): its map image, name, address, time and phone,
 * loaded from the server; the call button dials the phone.
 */
public class MapCardActivity extends BaseActivity
{
  private ActionItem actionItem;
  /**
   * Written on the worker thread in initViews and read back on the UI thread by the updater.
   */
  private MapCardInfo cardData;
  private ImageView mapContainer;
  private View callButton;
  private TextView nameView;
  private TextView addressView;
  private TextView timeView;
  private TextView phoneView;

  @Override
  protected View buildView(ActionItem actionItem)
  {
    // Stored before the layout is built, since the load in initViews reads this field.
    this.actionItem = actionItem;
    return new MapCardLayout(this, this);
  }

  /** Loads the card off the UI thread, then shows it (MapCardUpdater) or its failure. */
  public static void initViews(final MapCardActivity activity)
  {
    new Thread(() ->
    {
      try
      {
        // The load runs off the UI thread, so the network call cannot block the screen.
        activity.cardData = ActionApi.loadMapCard(activity, activity.actionItem);
        // A response whose status fails shows the server's message with the status; only a
        // successful one reaches MapCardUpdater.
        activity.runOnUiThread(activity.cardData.status.success ? new MapCardUpdater(activity) : () -> ActionLauncher.showError(activity, activity.cardData.status.message, activity.cardData.status));
      }
      catch (Exception e)
      {
        // Any exception, including a failed load, shows the generic link error with no status.
        activity.runOnUiThread(() -> ActionLauncher.showError(activity, activity.getString(R.string.link_err_error), null));
      }
    }).start();
  }

  public static MapCardInfo getCardData(MapCardActivity activity)
  {
    return activity.cardData;
  }

  public static int getMapWidth(MapCardActivity activity)
  {
    // The map image is as wide as the screen in pixels.
    return activity.screenWidth;
  }

  public static int getMapHeight(MapCardActivity activity)
  {
    // A fixed 240 dp, converted to pixels for the device's density.
    return DensityUtil.dipToPx(activity, 240F);
  }

  public static ImageView getMapContainer(MapCardActivity activity)
  {
    return activity.mapContainer;
  }

  public static void setMapContainer(MapCardActivity activity, ImageView view)
  {
    activity.mapContainer = view;
  }

  public static View getCallButton(MapCardActivity activity)
  {
    return activity.callButton;
  }

  public static void setCallButton(MapCardActivity activity, View view)
  {
    activity.callButton = view;
  }

  public static TextView getNameView(MapCardActivity activity)
  {
    return activity.nameView;
  }

  public static void setNameView(MapCardActivity activity, TextView view)
  {
    activity.nameView = view;
  }

  public static TextView getAddressView(MapCardActivity activity)
  {
    return activity.addressView;
  }

  public static void setAddressView(MapCardActivity activity, TextView view)
  {
    activity.addressView = view;
  }

  public static TextView getTimeView(MapCardActivity activity)
  {
    return activity.timeView;
  }

  public static void setTimeView(MapCardActivity activity, TextView view)
  {
    activity.timeView = view;
  }

  public static TextView getPhoneView(MapCardActivity activity)
  {
    return activity.phoneView;
  }

  public static void setPhoneView(MapCardActivity activity, TextView view)
  {
    activity.phoneView = view;
  }
}
