package unnamed;

import android.widget.Toast;

/** Shows the server's answer when there is no newer version. */
final class ShowNoUpdateTask implements Runnable
{
  private UpdateCheckTask task;
  private UpdateInfo info;

  ShowNoUpdateTask(UpdateCheckTask task, UpdateInfo info)
  {
    this.task = task;
    this.info = info;
  }

  public final void run()
  {
    Toast.makeText(this.task.owner.adapter.activity, this.info.status.message, Toast.LENGTH_SHORT).show();
  }
}
