/*
 * Click handler for the map's locate button; it posts a MapToggleTask to the view's UI handler
 * instead of toggling directly.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2736040.view.CListMapView;

public final class MapToggleListener
  implements View.OnClickListener
{

  public MapToggleListener(CListMapView mapListView)
  {
    this.mapListView = mapListView;
  }

  public final void onClick(View view) {
    CListMapView.getUiHandler(this.mapListView).post(new MapToggleTask(this));
  }

  final CListMapView mapListView;
}
