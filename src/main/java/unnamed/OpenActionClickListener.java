package unnamed;

import android.view.View;

/** Option row type 1: launches the action of the option list. */
final class OpenActionClickListener implements View.OnClickListener
{
  private OptionListAdapter adapter;

  OpenActionClickListener(OptionListAdapter adapter)
  {
    this.adapter = adapter;
  }

  public final void onClick(View v)
  {
    ActionLauncher.launch(this.adapter.activity, this.adapter.activity.options.action, null);
  }
}
