package unnamed;

import android.view.View;

/** Option row type 3: checks for an update. */
final class UpdateCheckClickListener implements View.OnClickListener
{
  final OptionListAdapter adapter;

  UpdateCheckClickListener(OptionListAdapter adapter)
  {
    this.adapter = adapter;
  }

  public final void onClick(View v)
  {
    new Thread(new UpdateCheckTask(this)).start();
  }
}
