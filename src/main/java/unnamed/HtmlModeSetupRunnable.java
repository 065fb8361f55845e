package unnamed;

import android.webkit.WebChromeClient;

import cn.zhui.client2736040.HtmlModeActivity;

/**
 * Posted by HtmlModeActivity once its web app has loaded: shows the app, hooks the listeners of
 * the web view and the floating buttons (which hold this), and loads the start-up icon.
 */
public final class HtmlModeSetupRunnable implements Runnable
{
  public final HtmlModeActivity activity;

  public HtmlModeSetupRunnable(HtmlModeActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void run()
  {
    activity.webView.setWebChromeClient(new FileChooserChromeClient(this, new WebChromeClient()));
    activity.webView.setOnTouchListener(new HtmlPageTouchListener(this));
    HtmlModeActivity.getBackButton(activity).setOnTouchListener(new HtmlBackDragListener(this));
    HtmlModeActivity.getMenuButton(activity).setOnTouchListener(new HtmlMenuDragListener(this));
    activity.webView.loadUrl(activity.settings.homeUrl);
    new IconLoadTask(activity, activity, HtmlModeActivity.getHintView(activity), activity.settings.actions).execute(new String[] { activity.settings.icon });
  }
}
