package unnamed;

import cn.zhui.client2736040.view.ActionView;

/**
 * A check-box group's collected values: key is the field name, value "a,b," the checked values.
 */
public final class StringPair
{
  public String key;
  public String value;

  public StringPair(ActionView view, String key, String value)
  {
    this.key = key;
    this.value = value;
  }
}
