package unnamed;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.Spinner;

import cn.zhui.client2736040.view.ActionView;

import java.util.Iterator;

/**
 * Writes each bound input's state into the bundle under its item name: text for an EditText,
 * selected position for a Spinner. Other view types are skipped.
 */
public final class ActionViewStateSaver
  implements StateSaver
{
  private ActionView view;

  public ActionViewStateSaver(ActionView paramActionView)
  {
    this.view = paramActionView;
  }

  @Override
  public final void saveState(Bundle paramBundle)
  {
    Iterator localIterator = ActionView.getBindings(this.view).iterator();
    while (true)
    {
      if (!localIterator.hasNext())
        return;
      ActionBinding localBinding = (ActionBinding)localIterator.next();
      if ((localBinding.view instanceof EditText))
        paramBundle.putString(localBinding.item.name, ((EditText)localBinding.view).getText().toString());
      else if ((localBinding.view instanceof Spinner))
        paramBundle.putInt(localBinding.item.name, ((Spinner)localBinding.view).getSelectedItemPosition());
    }
  }
}
