/*
 * Sets up the map for a loaded list result. The first item's latitude and longitude strings are
 * parsed and scaled by one million, so "40.5" becomes 40500000, to centre the map. Then a marker
 * overlay for all items and a hidden popup view are added, using the list result and map objects
 * held by CListMapView.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;

import cn.zhui.client2736040.R;
import cn.zhui.client2736040.view.CListMapView;

import com.baidu.mapapi.map.MapView;
import com.baidu.platform.comapi.basestruct.GeoPoint;

public final class MapSetupTask
  implements Runnable
{

  public MapSetupTask(CListMapView mapListView)
  {
    this.mapListView = mapListView;
  }

  public final void run()
  {
	  // GeoPoint takes microdegrees: latitude first, then longitude
	  GeoPoint point = new GeoPoint((int)(Double.parseDouble(((GalleryItem)CListMapView.getListResult(this.mapListView).items.get(0)).detail.location.latitude) * 1000000.0D), (int)(Double.parseDouble(((GalleryItem)CListMapView.getListResult(this.mapListView).items.get(0)).detail.location.longitude) * 1000000.0D));
	  CListMapView.getMapController(this.mapListView).setZoom(14);
	  CListMapView.getMapController(this.mapListView).setCenter(point);
	  CListMapView.getMapController(this.mapListView).enableClick(true);
	  CListMapView.getMapView().setBuiltInZoomControls(true);
	  
	  Drawable marker = this.mapListView.getResources().getDrawable(R.drawable.map_marker);
	  // A drawable needs bounds before it can be drawn as a marker; here they match its intrinsic
	  // size.
	  marker.setBounds(0, 0, marker.getIntrinsicWidth(), marker.getIntrinsicHeight());
	  
	  CListMapView.setItemOverlay(this.mapListView, new ItemOverlay(this.mapListView, marker, CListMapView.getListResult(this.mapListView).items, CListMapView.getMapView()));
	  
	  // The overlay is registered with the map before its items are added, and refresh redraws the
	  // map afterwards.
	  CListMapView.getMapView().getOverlays().add(CListMapView.getItemOverlay(this.mapListView));
	  CListMapView.getItemOverlay(this.mapListView).addItem(CListMapView.getOverlayItems(this.mapListView));
	  
	  CListMapView.getMapView().refresh();
	  
	  CListMapView.setPopupView(CListMapView.getHostActivity(this.mapListView).getLayoutInflater().inflate(R.layout.map_popup, null));
	  CListMapView.getMapView().addView(CListMapView.getPopupView(), new MapView.LayoutParams(MapView.LayoutParams.WRAP_CONTENT, MapView.LayoutParams.WRAP_CONTENT, null, 0));
	  // The popup is added once and hidden.
	  CListMapView.getPopupView().setVisibility(View.GONE);
  }

  private CListMapView mapListView;
}
