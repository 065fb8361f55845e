/*
 * Shows a detail page's HTML in a WebView created in code, and loads it again on request. init
 * stores the page, shows its HTML through setUI, and hooks the activity's refresh and resume
 * callbacks. reload shows the loading dialog and runs the view's one DetailLoadTask on a new
 * thread. The result, the loading flag, the handler and the dialog are exposed through static
 * accessors.
 */
package cn.zhui.client2736040.view;

import android.content.Context;
import android.os.Handler;
import android.webkit.WebView;
import android.widget.FrameLayout;

import cn.zhui.client2736040.BaseActivity;
import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.ActionResult;
import unnamed.AppConfig;
import unnamed.DetailLoadCallback;
import unnamed.DetailLoadTask;
import unnamed.DetailStartCallback;
import unnamed.HtmlPageInfo;
import unnamed.LoadingDialog;

/**
 * A commodity's detail page (view type 2): the product page's HTML; the title bar's reload loads
 * it again (DetailLoadTask).
 */
public final class CommodityDetailPageView extends FrameLayout
{
  private BaseActivity activity;
  private ActionItem actionItem;
  private HtmlPageInfo result;
  private boolean loading;
  /**
   * Bound to the looper of the thread that constructs the view. setUI posts through it so that
   * WebView calls stay on that thread even when the caller is the load thread.
   */
  private Handler handler = new Handler();
  private LoadingDialog progressDialog;
  /**
   * Every reload runs this same task instance, each time on a new thread.
   */
  private DetailLoadTask loadTask = new DetailLoadTask(this);
  private WebView webView;

  public CommodityDetailPageView(Context context)
  {
    super(context);
  }

  public void init(BaseActivity activity, ActionItem actionItem, HtmlPageInfo page)
  {
    this.activity = activity;
    this.actionItem = actionItem;
    this.result = page;
    this.progressDialog = LoadingDialog.create(activity);
    // Built in code and added as the frame's child. init must create it before setUI runs, because
    // the posted lambda dereferences it.
    this.webView = new WebView(activity);
    addView(this.webView);
    setUI(activity, page.html);
    activity.refreshListener = new DetailLoadCallback(this);
    activity.resumeCallback = new DetailStartCallback(this);
  }

  /** Shows the product page's HTML; called from the load thread too. */
  public void setUI(final BaseActivity activity, final String html)
  {
    // Relative links and resources in the HTML resolve against the address AppConfig.getServerUrl
    // returns for an empty host argument.
    this.handler.post(() -> this.webView.loadDataWithBaseURL(AppConfig.getServerUrl(activity, ""), html, "text/html", "utf-8", null));
  }

  public void showError(BaseActivity activity, ActionResult status)
  {
    ActionLauncher.showError(activity, status.message, status);
  }

  /** Loads the page again off the UI thread, with the loading dialog up. */
  public static void reload(CommodityDetailPageView view, BaseActivity activity)
  {
    view.progressDialog.show();
    // The dialog is shown on the caller's thread before the load thread starts.
    new Thread(view.loadTask).start();
  }

  public static BaseActivity getHostActivity(CommodityDetailPageView view)
  {
    return view.activity;
  }

  public static ActionItem getActionItem(CommodityDetailPageView view)
  {
    return view.actionItem;
  }

  public static HtmlPageInfo getResult(CommodityDetailPageView view)
  {
    return view.result;
  }

  public static void setResult(CommodityDetailPageView view, HtmlPageInfo result)
  {
    view.result = result;
  }

  public static boolean isLoading(CommodityDetailPageView view)
  {
    return view.loading;
  }

  public static void setLoading(CommodityDetailPageView view, boolean loading)
  {
    view.loading = loading;
  }

  public static Handler getUiHandler(CommodityDetailPageView view)
  {
    return view.handler;
  }

  public static LoadingDialog getProgressDialog(CommodityDetailPageView view)
  {
    return view.progressDialog;
  }

  public static DetailLoadTask getLoadTask(CommodityDetailPageView view)
  {
    return view.loadTask;
  }
}
