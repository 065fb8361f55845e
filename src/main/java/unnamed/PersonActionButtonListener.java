package unnamed;

import android.view.View;

/**
 * A profile button (primary or secondary): opens the button's action.
 */
final class PersonActionButtonListener implements View.OnClickListener
{
  private PersonDetailBinder binder;
  private PersonActionButton button;

  PersonActionButtonListener(PersonDetailBinder binder, PersonActionButton button)
  {
    this.binder = binder;
    this.button = button;
  }

  @Override
  public final void onClick(View view)
  {
    ActionLauncher.launch(this.binder.activity, this.button.action, null);
  }
}
