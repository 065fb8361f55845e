package unnamed;

import android.view.View;

import cn.zhui.client2736040.view.CListMapView;

/**
 * Opens the item of the map's popup: its first action, as a tap on a list row does.
 */
final class MapPopupClickListener implements View.OnClickListener
{
  private CListMapView view;
  private GalleryItem item;

  MapPopupClickListener(CListMapView view, GalleryItem item)
  {
    this.view = view;
    this.item = item;
  }

  public final void onClick(View v)
  {
    ActionLauncher.launch(CListMapView.getHostActivity(this.view), (ActionItem)this.item.actions.get(0), null);
  }
}
