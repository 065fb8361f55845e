package unnamed;

import android.content.Intent;

/**
 * Takes the activity results that BaseActivity hands to its view.
 */
public interface ActivityResultCallback
{
  void onActivityResult(int requestCode, int resultCode, Intent data);
}
