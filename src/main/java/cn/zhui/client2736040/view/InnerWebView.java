package cn.zhui.client2736040.view;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import java.util.Stack;

import cn.zhui.client2736040.BaseActivity;
import cn.zhui.client2736040.R;
import unnamed.ActionItem;
import unnamed.AppConfig;
import unnamed.InnerActivityResultListener;
import unnamed.InnerBackClickListener;
import unnamed.InnerChromeClient;
import unnamed.InnerDownloadListener;
import unnamed.InnerDragListener;
import unnamed.InnerForwardClickListener;
import unnamed.InnerReloadListener;
import unnamed.InnerToolbarDragListener;
import unnamed.InnerTouchListener;
import unnamed.InnerWebViewClient;

/**
 * The in-app browser: the action's web page with a floating back button, a floating menu button
 * that brings up the toolbar (back, forward, reload), the page title in the activity's title bar
 * and downloads that ask first.
 */
public class InnerWebView extends RelativeLayout
{
  public BaseActivity context;
  public ValueCallback<Uri> mUploadMessage;
  public WebView webView;
  public Handler mHandler = new Handler();
  public Stack historyback = new Stack();
  public Stack historyforward = new Stack();
  public ImageView forward;
  public View goback;
  public View menu;
  public View toolbar;
  public int webviewtool_y;
  public boolean canscroll;
  public boolean change;
  public int screenHeight;
  public float x1;
  public float x2;
  public String OrgTitle;

  public InnerWebView(Context context)
  {
    super(context);
  }

  /** Opens actionItem's page: moduleUrl on its host (the app's server when empty) with actionParam. */
  public void init(BaseActivity context, ActionItem actionItem)
  {
    this.context = context;
    LayoutInflater.from(context).inflate(R.layout.inner_webview, this);
    webView = (WebView) findViewById(R.id.inner_webview);
    forward = (ImageView) findViewById(R.id.inner_forward);
    goback = findViewById(R.id.inner_goback);
    menu = findViewById(R.id.inner_menu);
    toolbar = findViewById(R.id.inner_toolbar);
    screenHeight = getResources().getDisplayMetrics().heightPixels;
    webView.getSettings().setJavaScriptEnabled(true);
    webView.setWebViewClient(new InnerWebViewClient(this));
    webView.setWebChromeClient(new InnerChromeClient(this, new WebChromeClient()));
    webView.setDownloadListener(new InnerDownloadListener(this));
    webView.setOnTouchListener(new InnerTouchListener(this, actionItem));
    // swipe-back: a rightward swipe on the page scrolled fully left closes the browser
    context.slideLayout.swipeEnabled = true;
    goback.setOnTouchListener(new InnerDragListener(this));
    menu.setOnTouchListener(new InnerToolbarDragListener(this, actionItem));
    findViewById(R.id.inner_back).setOnClickListener(new InnerBackClickListener(this));
    forward.setOnClickListener(new InnerForwardClickListener(this));
    findViewById(R.id.inner_reload).setOnClickListener(new InnerReloadListener(this));
    context.resultCallback = new InnerActivityResultListener(this);
    webView.loadUrl(AppConfig.getServerUrl(context, actionItem.host) + actionItem.moduleUrl + "?" + actionItem.actionParam + AppConfig.getCommonParams(context));
  }
}
