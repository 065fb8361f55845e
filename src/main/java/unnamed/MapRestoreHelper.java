/*
 * Restores the state held in the given bundle onto the map view that CListMapView's static
 * getMapView returns.
 */
package unnamed;

import android.os.Bundle;

import cn.zhui.client2736040.view.CListMapView;

public class MapRestoreHelper {
    public MapRestoreHelper(CListMapView mapView) {
    }

    public void restore(Bundle bundle) {
        CListMapView.getMapView().onRestoreInstanceState(bundle);
    }
}
