package unnamed;

/**
 * A link parsed by ActionApi.parseLink: an app link with its value, or a link the web view loads.
 */
public class LinkInfo
{
  public LinkType type;
  public String value;
  public boolean openInWebView;
}
