/*
 * Shows a server content page in a WebView and keeps its own back and forward history as two
 * stacks of HistoryItem. The first entry carries the page's HTML. Each link the WebView follows
 * pushes its URL and empties the forward stack. back and forward move the top entry between the
 * stacks, and refresh loads whatever is on top of historyback. init also wires the floating
 * buttons and the toolbar, registers this view for activity results and installs the menu helper.
 * mUploadMessage holds a pending file-chooser callback until onActivityResult answers it.
 */
package cn.zhui.client2736040.view;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import java.util.Stack;

import cn.zhui.client2736040.BaseActivity;
import cn.zhui.client2736040.R;
import unnamed.ActionItem;
import unnamed.ActivityResultCallback;
import unnamed.AppConfig;
import unnamed.ContentChromeClient;
import unnamed.ContentDragListener;
import unnamed.ContentForwardListener;
import unnamed.ContentMenuHelper;
import unnamed.ContentMenuListener;
import unnamed.ContentRefreshListener;
import unnamed.HistoryItem;
import unnamed.HtmlPageInfo;
import unnamed.ShareClickListener;
import unnamed.ToolbarDragListener;

/**
 * A content page from the server (HtmlPageInfo): its HTML in a web view whose links keep a page
 * history, a floating back button, a floating menu button that brings up the toolbar (forward,
 * refresh), and an options menu that opens the page's original address.
 */
public class ContentShowView extends RelativeLayout implements ActivityResultCallback
{
  public BaseActivity context;
  public ValueCallback<Uri> mUploadMessage;
  public int webviewtool_y;
  public boolean canscroll;
  public boolean change;
  public int screenHeight;
  /**
   * Its top entry is the page on screen. refresh peeks at it, so the stack must never be empty
   * when refresh runs.
   */
  public Stack historyback = new Stack();
  private Stack historyforward = new Stack();
  public View goback;
  public View menu;
  public View toolbar;
  public Menu mMenu;
  public String OrgURL;
  private WebView webView;

  public ContentShowView(Context context)
  {
    super(context);
  }

  public void init(BaseActivity context, ActionItem actionItem, HtmlPageInfo htmlPage)
  {
    this.context = context;
    LayoutInflater.from(context).inflate(R.layout.content_show, this);
    webView = (WebView) findViewById(R.id.content_webview);
    goback = findViewById(R.id.content_goback);
    menu = findViewById(R.id.content_menu);
    toolbar = findViewById(R.id.content_toolbar);
    screenHeight = getResources().getDisplayMetrics().heightPixels;
    OrgURL = htmlPage.url;
    webView.getSettings().setJavaScriptEnabled(true);
    webView.setWebChromeClient(new ContentChromeClient(this, new WebChromeClient()));
    webView.setWebViewClient(new WebViewClient()
    {
      @Override
      public boolean shouldOverrideUrlLoading(WebView view, String url)
      {
        // Returning false lets the WebView load the URL itself; the push only records it so that
        // back can return to it. Following a new link drops every page ahead.
        historyback.push(new HistoryItem(url, false, true));
        historyforward.clear();
        return false;
      }
    });
    goback.setOnTouchListener(new ContentDragListener(this));
    menu.setOnTouchListener(new ToolbarDragListener(this, actionItem));
    findViewById(R.id.content_forward).setOnClickListener(new ContentForwardListener(this));
    findViewById(R.id.content_refresh).setOnClickListener(new ContentRefreshListener(this));
    findViewById(R.id.content_share).setOnClickListener(new ShareClickListener(this, actionItem, htmlPage));
    context.setTitleText(htmlPage.title, null);
    context.resultCallback = this;
    context.menuHelper = new ContentMenuHelper(this);
    // When isHtml is set, refresh passes item.url as data, so this first entry holds the HTML text
    // rather than an address.
    historyback.push(new HistoryItem(htmlPage.html, true, false));
    refresh();
  }

  /** Shows the top of the page history. */
  public void refresh()
  {
    HistoryItem item = (HistoryItem) historyback.peek();
    if (item.isHtml)
      webView.loadDataWithBaseURL(AppConfig.getServerUrl(context, "") + "/", item.url, "text/html", "utf-8", null);
    else
      webView.loadUrl(item.url);
  }

  public void back()
  {
    // pop throws EmptyStackException on an empty stack, and popping the last entry leaves refresh
    // nothing to peek at. Callers must therefore make sure more than one entry remains.
    historyforward.push(historyback.pop());
    refresh();
  }

  public void forward()
  {
    // Does nothing when there is no page ahead.
    if (!historyforward.isEmpty())
    {
      historyback.push(historyforward.pop());
      refresh();
    }
  }

  /** The options menu: the page's original address, where it has one. */
  public void reloadMenu(boolean hasUrl)
  {
    // mMenu must be set before this runs. The menu is cleared first so repeated calls never stack
    // duplicate items.
    mMenu.clear();
    if (hasUrl)
      mMenu.add(R.string.web_open_original).setIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(OrgURL)))
          .setOnMenuItemClickListener(new ContentMenuListener(this));
  }

  /** Request code 1 is the page's file chooser: the chosen file, or null on a cancel. */
  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data)
  {
    if ((requestCode == 1) && (mUploadMessage != null))
    {
      // A cancel or a missing intent answers null, which still completes the WebView's pending
      // upload. The callback is then dropped so it is answered only once.
      mUploadMessage.onReceiveValue((data == null) || (resultCode != BaseActivity.RESULT_OK) ? null : data.getData());
      mUploadMessage = null;
    }
  }
}
