package unnamed;

import android.view.View;

import cn.zhui.client2736040.view.CListMapView;

/**
 * A click posts the locate toggle to the UI handler instead of running it inline.
 */
public final class MapToggleListener
  implements View.OnClickListener
{

  public MapToggleListener(CListMapView paramCListMapView)
  {
    this.mapView = paramCListMapView;
  }

  public final void onClick(View paramView) {
    CListMapView.getUiHandler(this.mapView).post(new MapToggleTask(this));
  }

  final CListMapView mapView;
}
