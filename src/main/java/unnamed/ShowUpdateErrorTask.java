package unnamed;

import android.widget.Toast;

import cn.zhui.client2736040.R;

/** Shows that the update check failed. */
final class ShowUpdateErrorTask implements Runnable
{
  private UpdateCheckTask task;

  ShowUpdateErrorTask(UpdateCheckTask paramUpdateCheckTask, Exception paramException)
  {
    this.task = paramUpdateCheckTask;
  }

  public final void run()
  {
    Toast.makeText(this.task.owner.adapter.activity, R.string.common_network_error, Toast.LENGTH_SHORT).show();
  }
}
