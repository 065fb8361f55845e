package unnamed;

import android.view.View;

/**
 * A view's reload, started from its host (a click on the title bar's reload button).
 */
public interface RefreshListener extends View.OnClickListener
{
  void onRefresh();

  default void onClick(View view)
  {
    onRefresh();
  }
}
