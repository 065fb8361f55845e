/*
 * Pauses the map view that CListMapView's static getMapView returns.
 */
package unnamed;

import cn.zhui.client2736040.view.CListMapView;

public class MapPauseHelper {
    public MapPauseHelper(CListMapView mapView) {
    }

    public void pause() {
        CListMapView.getMapView().onPause();
    }
}
