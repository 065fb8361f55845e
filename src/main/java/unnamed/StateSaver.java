package unnamed;

import android.os.Bundle;

/**
 * Writes a view's input state into the host's saved-state bundle.
 */
public interface StateSaver
{
  void saveState(Bundle outState);
}
