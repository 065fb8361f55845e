/*
 * Writes each field's current input into the outgoing bundle, keyed by the field's item name: text
 * for an EditText, the selected index for a Spinner, and nothing for other views.
 * ActionSpinnerListener reads those spinner indexes back on its first refill.
 */
package unnamed;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.Spinner;

import cn.zhui.client2736040.view.ActionView;

import java.util.Iterator;

public final class ActionViewStateSaver
  implements StateSaver
{
  private ActionView view;

  public ActionViewStateSaver(ActionView view)
  {
    this.view = view;
  }

  @Override
  public final void saveState(Bundle outState)
  {
    Iterator iterator = ActionView.getBindings(this.view).iterator();
    while (true)
    {
      if (!iterator.hasNext())
        return;
      ActionBinding binding = (ActionBinding)iterator.next();
      if ((binding.view instanceof EditText))
        outState.putString(binding.item.name, ((EditText)binding.view).getText().toString());
      else if ((binding.view instanceof Spinner))
        outState.putInt(binding.item.name, ((Spinner)binding.view).getSelectedItemPosition());
    }
  }
}
