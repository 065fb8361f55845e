/*
 * Toasts the common network error text on the activity reached through the check task's owner
 * adapter.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client2736040.R;

/** Shows that the update check failed. */
final class ShowUpdateErrorTask implements Runnable
{
  private UpdateCheckTask task;

  /**
   * The exception is accepted but not kept, so the toast text never depends on it.
   */
  ShowUpdateErrorTask(UpdateCheckTask task, Exception exception)
  {
    this.task = task;
  }

  public final void run()
  {
    Toast.makeText(this.task.owner.adapter.activity, R.string.common_network_error, Toast.LENGTH_SHORT).show();
  }
}
