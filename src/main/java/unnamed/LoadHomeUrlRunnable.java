package unnamed;

import cn.zhui.client2736040.main;

/**
 * Opens a web home page in main's web view; MainWebViewClient shows it when it has loaded.
 */
final class LoadHomeUrlRunnable
  implements Runnable
{
  private main activity;

  LoadHomeUrlRunnable(main activity)
  {
    this.activity = activity;
  }

  @Override
  public final void run()
  {
    main.getWebView(this.activity).loadUrl(main.getContentData(this.activity).homeUrl);
  }
}
