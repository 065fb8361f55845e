package unnamed;

/**
 * Runs the in-app browser's title hook once a page has finished.
 */
final class PageTitleRunnable implements Runnable
{
  private InnerWebViewClient client;

  PageTitleRunnable(InnerWebViewClient client)
  {
    this.client = client;
  }

  @Override
  public final void run()
  {
    new InnerTitleListener(client.view).call();
  }
}
