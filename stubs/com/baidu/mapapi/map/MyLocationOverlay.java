// Stand-in for the Baidu map SDK 2.x (com.baidu.mapapi.map), which no registry serves: the layer of
// the user's own location; it keeps whether its compass is on and draws nothing.
package com.baidu.mapapi.map;

public class MyLocationOverlay extends Overlay
{
  public boolean compass;

  public MyLocationOverlay(MapView mapView)
  {
  }

  public void enableCompass()
  {
    this.compass = true;
  }

  public void disableCompass()
  {
    this.compass = false;
  }
}
