package unnamed;

import cn.zhui.client2736040.R;
import cn.zhui.client2736040.view.CListMapView;

/**
 * Flips the locating state, then starts or stops location updates and the compass to match.
 */
final class MapToggleTask
  implements Runnable
{
  MapToggleTask(MapToggleListener paramMapToggleListener)
  {
    this.listener = paramMapToggleListener;
  }

  public final void run()
  {
	  CListMapView.setLocating(this.listener.mapView, !CListMapView.isLocating(this.listener.mapView));
	    if (CListMapView.isLocating(this.listener.mapView))
	    {
	      // The isStarted checks keep start and stop from being called twice on the location
	      // client.
	      if (!CListMapView.getLocationClient(this.listener.mapView).isStarted()){
	        CListMapView.getLocationClient(this.listener.mapView).start();
	      }
	      // Options are applied after start and before requestLocation, so the request uses them.
	      CListMapView.initLocationOption(this.listener.mapView);
	      CListMapView.getLocationClient(this.listener.mapView).requestLocation();
	      CListMapView.getLocationOverlay(this.listener.mapView).enableCompass();
	      CListMapView.getLocateButton(this.listener.mapView).setBackgroundResource(R.drawable.map_locate_on);
	    }
	    else{
	      if (CListMapView.getLocationClient(this.listener.mapView).isStarted()){
	        CListMapView.getLocationClient(this.listener.mapView).stop();
	      }
	      CListMapView.getLocationOverlay(this.listener.mapView).disableCompass();
	      CListMapView.getLocateButton(this.listener.mapView).setBackgroundResource(R.drawable.map_locate_off);
	    }
  }

  private MapToggleListener listener;
}
