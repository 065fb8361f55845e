package unnamed;

import android.graphics.drawable.Drawable;

import cn.zhui.client2736040.view.CListMapView;

import com.baidu.mapapi.map.ItemizedOverlay;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.OverlayItem;

import java.util.ArrayList;

/**
 * The markers of a CListMapView's items, drawn with marker.
 */
public final class ItemOverlay extends ItemizedOverlay<OverlayItem>
{
  public ItemOverlay(CListMapView view, Drawable marker, ArrayList items, MapView mapView)
  {
    super(marker, mapView);
  }
}
