package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * A tab row's views (TabListAdapter).
 */
final class TabViewHolder
{
  TextView textView;
  ImageView imageView;

  TabViewHolder(TabListAdapter adapter)
  {
  }
}
