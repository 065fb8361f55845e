package unnamed;

import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;

import cn.zhui.client2736040.main;

public final class MainLocationListener
  implements LocationListener
{
  private main activity;

  public MainLocationListener(main parammain)
  {
    this.activity = parammain;
  }

  @Override
  public final void onLocationChanged(Location paramLocation)
  {
    main.setLocation(this.activity, paramLocation);
    // Stored as "latitude,longitude", for example "31.2,121.5".
    AppConfig.location = main.getLocation(this.activity).getLatitude() + "," + main.getLocation(this.activity).getLongitude();
    // A fix triggers loading only before content exists. Network-provider updates are then
    // removed, while updates from other providers stay registered.
    if (main.getContentData(this.activity) == null)
    {
      ActionApi.log("locationManager.removeUpdates");
      if ("network".equals(paramLocation.getProvider()))
        main.getLocationManager(this.activity).removeUpdates(this);
      // The loading flag keeps a second content load from starting.
      if (!main.isLoading(this.activity))
      {
        ActionApi.log("loadContent 3");
        main.setLoading(this.activity, true);
        new Thread(main.getLoadContentRunnable(this.activity)).start();
      }
    }
  }

  @Override
  public final void onProviderDisabled(String paramString)
  {
    // A disabled provider also starts the load, so content does not wait for a location fix.
    if (main.getContentData(this.activity) == null)
      if (!main.isLoading(this.activity))
      {
        main.setLoading(this.activity, true);
        new Thread(main.getLoadContentRunnable(this.activity)).start();
      }
  }

  @Override
  public final void onProviderEnabled(String paramString)
  {
  }

  @Override
  public final void onStatusChanged(String paramString, int paramInt, Bundle paramBundle)
  {
    switch (paramInt)
    {
    default:
      return;
    case 0:
      ActionApi.log("GPS", "当前GPS状态为服务区外状态");
      return;
    case 1:
      ActionApi.log("GPS", "当前GPS状态为暂停服务状态");
      return;
    case 2:
    }
    ActionApi.log("GPS", "当前GPS状态为可见状态");
  }
}
