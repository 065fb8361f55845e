// Stand-in for the Baidu map SDK 2.x (com.baidu.mapapi.map), which no registry serves: a layer of
// markers; it keeps its items and draws nothing.
package com.baidu.mapapi.map;

import android.graphics.drawable.Drawable;

import java.util.ArrayList;
import java.util.List;

public class ItemizedOverlay<Item extends OverlayItem> extends Overlay
{
  public final List<Item> items = new ArrayList<Item>();

  public ItemizedOverlay(Drawable marker, MapView mapView)
  {
  }

  public void addItem(List<Item> items)
  {
    this.items.addAll(items);
  }

  public Item getItem(int index)
  {
    return this.items.get(index);
  }

  /** The SDK calls this when the marker at index is tapped (a test calls it for the tap). */
  protected boolean onTap(int index)
  {
    return false;
  }
}
