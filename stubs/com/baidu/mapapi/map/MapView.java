// Stand-in for the Baidu map SDK 2.x (com.baidu.mapapi.map), which no registry serves: only the
// members the app calls. A MapView keeps its overlays and child views and draws nothing; paused and
// restored record the calls that reach it.
package com.baidu.mapapi.map;

import android.content.Context;
import android.os.Bundle;
import android.widget.FrameLayout;

import com.baidu.platform.comapi.basestruct.GeoPoint;

import java.util.ArrayList;
import java.util.List;

public class MapView extends FrameLayout
{
  private final MapController controller = new MapController();
  private final List<Overlay> overlays = new ArrayList<Overlay>();
  public boolean paused;
  public Bundle restored;

  public MapView(Context context)
  {
    super(context);
  }

  public MapController getController()
  {
    return this.controller;
  }

  public List<Overlay> getOverlays()
  {
    return this.overlays;
  }

  public void setBuiltInZoomControls(boolean on)
  {
  }

  public void refresh()
  {
  }

  public void onPause()
  {
    this.paused = true;
  }

  public void onRestoreInstanceState(Bundle bundle)
  {
    this.restored = bundle;
  }

  /** A child's place: width, height, the map point it is pinned to, its alignment there. */
  public static class LayoutParams extends FrameLayout.LayoutParams
  {
    public GeoPoint point;

    public LayoutParams(int width, int height, GeoPoint point, int alignment)
    {
      super(width, height);
      this.point = point;
    }
  }
}
