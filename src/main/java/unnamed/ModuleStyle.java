package unnamed;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * How a module page lays out its modules: display type, columns, text alignment and colours.
 */
public class ModuleStyle implements Serializable
{
  public int displayType;
  public int columns;
  public int alignment;
  public int textColor;
  public int highlightTextColor;

  public ModuleStyle(JSONObject json)
  {
    this.displayType = json.optInt("displayType");
    this.columns = json.optInt("columns");
    this.alignment = json.optInt("alignment");
    this.textColor = json.optInt("textColor");
    this.highlightTextColor = json.optInt("highlightTextColor");
  }
}
