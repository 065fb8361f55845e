package org.apache.cordova;

import android.content.Context;
import android.webkit.WebView;

/** Stand-in for Cordova 2.x's web view (see DroidGap): a WebView with its plugin manager. */
public class CordovaWebView extends WebView
{
  public PluginManager pluginManager = new PluginManager();

  public CordovaWebView(Context context)
  {
    super(context);
  }
}
