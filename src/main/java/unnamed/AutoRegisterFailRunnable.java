package unnamed;

import android.widget.Toast;

/**
 * Shows the server's message for a refused automatic registration.
 */
final class AutoRegisterFailRunnable
  implements Runnable
{
  private AutoRegisterTask task;

  AutoRegisterFailRunnable(AutoRegisterTask paramAutoRegisterTask)
  {
    this.task = paramAutoRegisterTask;
  }

  @Override
  public final void run()
  {
    Toast.makeText(this.task.context, this.task.result.status.message, Toast.LENGTH_LONG).show();
  }
}
