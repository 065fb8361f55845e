package unnamed;

import android.widget.TextView;

/**
 * Cached child view of one region row, stored as the row's tag.
 */
final class CityItemHolder
{
  TextView nameText;

  CityItemHolder(CityListAdapter adapter)
  {
  }
}
