package unnamed;

import android.widget.CompoundButton;

import cn.zhui.client2736040.view.ActionView;

/**
 * Keeps the view's checked-values list in step with a group of check boxes. Each option value is
 * stored with a trailing comma in the entry keyed by the item name, and is matched whole.
 */
public final class ActionViewCheckListener
  implements CompoundButton.OnCheckedChangeListener
{
  private FormField item;
  private ActionView view;

  public ActionViewCheckListener(ActionView view, FormField item)
  {
    this.view = view;
    this.item = item;
  }

  @Override
  public final void onCheckedChanged(CompoundButton button, boolean isChecked)
  {
    // The button's tag must hold the CatalogOption that the box stands for.
    CatalogOption option = (CatalogOption)button.getTag();
    if (isChecked)
    {
      boolean found = false;
      if ((ActionView.getCheckedValues(this.view) != null) && (ActionView.getCheckedValues(this.view).size() > 0))
      {
        for (int i = 0; i < ActionView.getCheckedValues(this.view).size(); i++)
        {
          if (((StringPair)ActionView.getCheckedValues(this.view).get(i)).key.equals(this.item.name))
            found = true;
          if ((((StringPair)ActionView.getCheckedValues(this.view).get(i)).key.equals(this.item.name)) && (("," + ((StringPair)ActionView.getCheckedValues(this.view).get(i)).value).indexOf("," + option.value + ",") < 0))
          {
            StringPair pair = (StringPair)ActionView.getCheckedValues(this.view).get(i);
            // Checking "a" and then "b" turns the value "a," into "a,b,".
            pair.value = (pair.value + option.value + ",");
          }
        }
      }
      // The first value checked in a group starts its entry, whether or not other groups have one.
      if (!found)
        ActionView.getCheckedValues(this.view).add(new StringPair(this.view, this.item.name, option.value + ","));
    }
    else
    {
      for (int j = 0; j < ActionView.getCheckedValues(this.view).size(); j++)
      {
        if ((((StringPair)ActionView.getCheckedValues(this.view).get(j)).key.equals(this.item.name)) && (((StringPair)ActionView.getCheckedValues(this.view).get(j)).value.indexOf(option.value) >= 0))
        {
          StringPair pair = (StringPair)ActionView.getCheckedValues(this.view).get(j);
          // The value is removed together with its comma, so unchecking "a" turns "a,b," into
          // "b,".
          pair.value = ("," + pair.value).replace("," + option.value + ",", ",").substring(1);
        }
      }
    }
  }
}
