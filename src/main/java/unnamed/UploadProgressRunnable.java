package unnamed;

import android.widget.BaseAdapter;

/**
 * Redraws the grid of an upload whose progress moved; posted from the upload's thread.
 */
final class UploadProgressRunnable implements Runnable
{
  private BaseAdapter adapter;

  UploadProgressRunnable(BaseAdapter adapter)
  {
    this.adapter = adapter;
  }

  public final void run()
  {
    this.adapter.notifyDataSetChanged();
  }
}
