package unnamed;

import android.view.View;

import java.util.ArrayList;

/**
 * A form field and the input view built for it; options are the choices its spinner shows now.
 */
public final class ActionBinding
{
  public FormField item;
  public View view;
  public ArrayList options;

  public ActionBinding(FormField item, View view)
  {
    this.item = item;
    this.view = view;
    this.options = new ArrayList(item.options);
  }
}
