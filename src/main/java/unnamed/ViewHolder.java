package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Cached child views of one picture cell of the evaluation's grid, stored as the cell's tag.
 */
final class ViewHolder
{
  ImageView image;
  TextView percentText;
  View progressView;
  ImageView deleteButton;

  ViewHolder(PicGridAdapter adapter)
  {
  }
}
