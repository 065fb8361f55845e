/*
 * Opens a tapped image cell's item by launching its first action from the adapter's activity.
 */
package unnamed;

import android.view.View;

/**
 * Opens a tapped image cell's item: its first action.
 */
final class GridImageClickListener implements View.OnClickListener
{
  private GridImageAdapter adapter;
  private GalleryItem item;

  GridImageClickListener(GridImageAdapter adapter, GalleryItem item)
  {
    this.adapter = adapter;
    this.item = item;
  }

  public final void onClick(View view)
  {
    // An item with no actions makes get(0) throw, and the cast needs ActionItem entries.
    ActionLauncher.launch(this.adapter.activity, (ActionItem)this.item.actions.get(0), null);
  }
}
