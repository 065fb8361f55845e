/*
 * Feeds location updates into the main activity and AppConfig, and starts the first content load
 * once a fix arrives or a provider is turned off. After content data exists, updates only refresh
 * the stored location.
 */
package unnamed;

import android.location.Location;
import android.location.LocationListener;
import android.location.LocationProvider;
import android.os.Bundle;

import cn.zhui.client2736040.main;

public final class MainLocationListener
  implements LocationListener
{
  private main activity;

  public MainLocationListener(main activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onLocationChanged(Location location)
  {
    main.setLocation(this.activity, location);
    // Stored as latitude,longitude text, e.g. 31.2 and 121.5 become 31.2,121.5.
    AppConfig.location = main.getLocation(this.activity).getLatitude() + "," + main.getLocation(this.activity).getLongitude();
    if (main.getContentData(this.activity) == null)
    {
      ActionApi.log("locationManager.removeUpdates");
      // Only a network fix stops this listener's updates; a GPS fix keeps them coming, though the
      // log line above is written either way.
      if ("network".equals(location.getProvider()))
        main.getLocationManager(this.activity).removeUpdates(this);
      if (!main.isLoading(this.activity))
      {
        ActionApi.log("loadContent 3");
        main.setLoading(this.activity, true);
        new Thread(main.getLoadContentRunnable(this.activity)).start();
      }
    }
  }

  @Override
  public final void onProviderDisabled(String provider)
  {
    // With the provider off no fix may arrive, so the load starts without a location unless one is
    // already running.
    if (main.getContentData(this.activity) == null)
      if (!main.isLoading(this.activity))
      {
        main.setLoading(this.activity, true);
        new Thread(main.getLoadContentRunnable(this.activity)).start();
      }
  }

  @Override
  public final void onProviderEnabled(String provider)
  {
  }

  @Override
  public final void onStatusChanged(String provider, int status, Bundle extras)
  {
    switch (status)
    {
    default:
      return;
    case LocationProvider.OUT_OF_SERVICE:
      ActionApi.log("GPS", "当前GPS状态为服务区外状态");
      return;
    case LocationProvider.TEMPORARILY_UNAVAILABLE:
      ActionApi.log("GPS", "当前GPS状态为暂停服务状态");
      return;
    // AVAILABLE falls out of the switch to the log line after it; unknown codes return silently.
    case LocationProvider.AVAILABLE:
    }
    ActionApi.log("GPS", "当前GPS状态为可见状态");
  }
}
