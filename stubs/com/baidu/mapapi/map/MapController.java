// Stand-in for the Baidu map SDK 2.x (com.baidu.mapapi.map), which no registry serves: a map's
// controller; it keeps the zoom and centre it is given.
package com.baidu.mapapi.map;

import com.baidu.platform.comapi.basestruct.GeoPoint;

public class MapController
{
  public float zoom;
  public GeoPoint center;

  public void setZoom(float zoom)
  {
    this.zoom = zoom;
  }

  public void setCenter(GeoPoint center)
  {
    this.center = center;
  }

  public void enableClick(boolean on)
  {
  }
}
