package unnamed;

import java.io.Serializable;

/**
 * The group an action was launched from, handed to the opened screen with the action.
 */
public class InnerItem implements Serializable
{
  public boolean grouped;
  public ActionGroup actionGroup;
  public ModuleGroup moduleGroup;

  public InnerItem(boolean grouped, ActionGroup actionGroup, ModuleGroup moduleGroup)
  {
    this.grouped = grouped;
    this.actionGroup = actionGroup;
    this.moduleGroup = moduleGroup;
  }
}
