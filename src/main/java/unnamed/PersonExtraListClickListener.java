package unnamed;

import android.view.View;

/**
 * The "more" entry under a profile's extra list: opens the list's more action.
 */
final class PersonExtraListClickListener implements View.OnClickListener
{
  private PersonDetailBinder binder;
  private PersonExtraList extraList;

  PersonExtraListClickListener(PersonDetailBinder binder, PersonExtraList extraList)
  {
    this.binder = binder;
    this.extraList = extraList;
  }

  @Override
  public final void onClick(View view)
  {
    ActionLauncher.launch(this.binder.activity, this.extraList.more, null);
  }
}
