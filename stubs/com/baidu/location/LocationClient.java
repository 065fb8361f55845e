// Stand-in for the Baidu location SDK (com.baidu.location), which no registry serves: only the
// members the app calls. It keeps whether it is started and never reports a location.
package com.baidu.location;

import android.content.Context;

public class LocationClient
{
  private boolean started;

  public LocationClient(Context context)
  {
  }

  public boolean isStarted()
  {
    return this.started;
  }

  public void start()
  {
    this.started = true;
  }

  public void stop()
  {
    this.started = false;
  }

  public void setLocOption(LocationClientOption option)
  {
  }

  public int requestLocation()
  {
    return 0;
  }
}
