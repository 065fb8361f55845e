// Stand-in for the Baidu map SDK 2.x (com.baidu.mapapi.map), which no registry serves: a marked
// point of an ItemizedOverlay.
package com.baidu.mapapi.map;

import com.baidu.platform.comapi.basestruct.GeoPoint;

public class OverlayItem
{
  public final GeoPoint point;
  public final String title;

  public OverlayItem(GeoPoint point, String title, String snippet)
  {
    this.point = point;
    this.title = title;
  }

  public GeoPoint getPoint()
  {
    return this.point;
  }
}
