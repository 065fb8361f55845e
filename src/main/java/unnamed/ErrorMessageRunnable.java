/*
 * On run, shows the browser's error description as a long toast, using the context of the web view
 * client's view.
 */
package unnamed;

import android.widget.Toast;

/**
 * Shows the in-app browser's load error.
 */
final class ErrorMessageRunnable implements Runnable
{
  private InnerWebViewClient client;
  private String description;

  ErrorMessageRunnable(InnerWebViewClient client, String description)
  {
    this.client = client;
    this.description = description;
  }

  @Override
  public final void run()
  {
    Toast.makeText(client.view.context, description, Toast.LENGTH_LONG).show();
  }
}
