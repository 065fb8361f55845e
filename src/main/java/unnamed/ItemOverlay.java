package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import cn.zhui.client2736040.R;
import cn.zhui.client2736040.view.CListMapView;

import com.baidu.mapapi.map.ItemizedOverlay;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.OverlayItem;

import java.util.ArrayList;

/**
 * The markers of a CListMapView's items, drawn with marker. A tapped marker shows the popup at it
 * with its item's title; a tap on the popup opens the item.
 */
public final class ItemOverlay extends ItemizedOverlay<OverlayItem>
{
  private CListMapView view;
  private ArrayList items;

  public ItemOverlay(CListMapView view, Drawable marker, ArrayList items, MapView mapView)
  {
    super(marker, mapView);
    this.view = view;
    this.items = items;
  }

  public boolean onTap(int index)
  {
    GalleryItem item = (GalleryItem)this.items.get(index);
    View popup = CListMapView.getPopupView();
    ((TextView)popup.findViewById(R.id.map_popup_title)).setText(item.title);
    popup.setOnClickListener(new MapPopupClickListener(this.view, item));
    // 81 is bottom centre: the popup stands above the marker
    CListMapView.getMapView().updateViewLayout(popup, new MapView.LayoutParams(MapView.LayoutParams.WRAP_CONTENT, MapView.LayoutParams.WRAP_CONTENT, getItem(index).getPoint(), 81));
    popup.setVisibility(View.VISIBLE);
    return true;
  }
}
