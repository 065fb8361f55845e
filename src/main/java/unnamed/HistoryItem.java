package unnamed;

/**
 * One entry of a web view's page history: a URL, or (isHtml) the HTML of a server page.
 */
public final class HistoryItem
{
  public String url;
  public boolean isHtml;
  public boolean isUrl;

  public HistoryItem(String url, boolean isHtml, boolean isUrl)
  {
    this.url = url;
    this.isHtml = isHtml;
    this.isUrl = isUrl;
  }
}
