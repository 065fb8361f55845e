package cn.zhui.client2736040;

import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * The app's chrome clients: a page's file input reaches the openFileChooser forms that the
 * subclasses override, and progress goes to the delegate.
 */
public class MyWebChromeClient extends WebChromeClient
{
  private WebChromeClient delegate;

  public MyWebChromeClient(WebChromeClient delegate)
  {
    this.delegate = delegate;
  }

  public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture)
  {
  }

  public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType)
  {
  }

  public void openFileChooser(ValueCallback<Uri> uploadMsg)
  {
  }

  /** Today's WebView asks here: the chosen file (null on a cancel) goes back as an array. */
  @Override
  public boolean onShowFileChooser(WebView webView, final ValueCallback<Uri[]> filePathCallback, FileChooserParams params)
  {
    openFileChooser(new ValueCallback<Uri>()
    {
      @Override
      public void onReceiveValue(Uri uri)
      {
        filePathCallback.onReceiveValue(uri == null ? null : new Uri[] { uri });
      }
    }, String.join(",", params.getAcceptTypes()), params.isCaptureEnabled() ? "*" : "");
    return true;
  }

  @Override
  public void onProgressChanged(WebView view, int newProgress)
  {
    delegate.onProgressChanged(view, newProgress);
  }
}
