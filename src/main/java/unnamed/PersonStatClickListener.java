/*
 * Keeps the binder for its activity and one stat, so each stat cell gets its own listener
 * instance.
 */
package unnamed;

import android.view.View;

/**
 * A profile stat cell: opens the stat's action.
 */
final class PersonStatClickListener implements View.OnClickListener
{
  private PersonDetailBinder binder;
  private PersonStat stat;

  PersonStatClickListener(PersonDetailBinder binder, PersonStat stat)
  {
    this.binder = binder;
    this.stat = stat;
  }

  @Override
  public final void onClick(View view)
  {
    ActionLauncher.launch(this.binder.activity, this.stat.action, null);
  }
}
