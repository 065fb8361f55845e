package unnamed;

/**
 * The app's own link kinds in a web page: "action:<index>" and "actiongroup:<id>".
 */
public enum LinkType
{
  ACTION, ACTIONGROUP
}
