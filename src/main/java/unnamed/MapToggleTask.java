/*
 * Flips the map view's locating flag and applies the new state. When on, it starts the location
 * client if needed, sets its options, requests a fix and enables the compass. When off, it stops
 * the client and disables the compass. The locate button image follows the state.
 */
package unnamed;

import cn.zhui.client2736040.R;
import cn.zhui.client2736040.view.CListMapView;

final class MapToggleTask
  implements Runnable
{
  MapToggleTask(MapToggleListener listener)
  {
    this.listener = listener;
  }

  public final void run()
  {
	  CListMapView.setLocating(this.listener.mapListView, !CListMapView.isLocating(this.listener.mapListView));
	    if (CListMapView.isLocating(this.listener.mapListView))
	    {
	      // The isStarted checks keep start and stop from being called when the client is already
	      // in that state.
	      if (!CListMapView.getLocationClient(this.listener.mapListView).isStarted()){
	        CListMapView.getLocationClient(this.listener.mapListView).start();
	      }
	      // Options are applied after the client is started and before the location request.
	      CListMapView.initLocationOption(this.listener.mapListView);
	      CListMapView.getLocationClient(this.listener.mapListView).requestLocation();
	      CListMapView.getLocationOverlay(this.listener.mapListView).enableCompass();
	      CListMapView.getLocateButton(this.listener.mapListView).setBackgroundResource(R.drawable.map_locate_on);
	    }
	    else{
	      if (CListMapView.getLocationClient(this.listener.mapListView).isStarted()){
	        CListMapView.getLocationClient(this.listener.mapListView).stop();
	      }
	      CListMapView.getLocationOverlay(this.listener.mapListView).disableCompass();
	      CListMapView.getLocateButton(this.listener.mapListView).setBackgroundResource(R.drawable.map_locate_off);
	    }
  }

  private MapToggleListener listener;
}
