/*
 * Removes the picture at the position captured when the listener was made, then redraws the grid.
 */
package unnamed;

import android.view.View;

/**
 * Takes a picture out of the evaluation's grid.
 */
final class DeleteClickListener implements View.OnClickListener
{
  private PicGridAdapter adapter;
  private int position;

  DeleteClickListener(PicGridAdapter adapter, int position)
  {
    this.adapter = adapter;
    this.position = position;
  }

  public final void onClick(View v)
  {
    // The stored position is not updated when earlier entries are removed.
    this.adapter.getItems().remove(this.position);
    this.adapter.notifyDataSetChanged();
  }
}
