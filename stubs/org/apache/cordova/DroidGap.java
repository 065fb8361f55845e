package org.apache.cordova;

import android.app.Activity;
import android.os.Bundle;
import android.widget.LinearLayout;

/**
 * Stand-in for Cordova 2.x's DroidGap (outside code that no registry serves), with only the members
 * PhoneGap calls: the root layout, the web view that init() adds to it, and loadUrl.
 */
public class DroidGap extends Activity
{
  protected LinearLayout root;
  public CordovaWebView appView;

  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    this.root = new LinearLayout(this);
    this.root.setOrientation(LinearLayout.VERTICAL);
  }

  public void init()
  {
    this.appView = new CordovaWebView(this);
    this.appView.setLayoutParams(new LinearLayout.LayoutParams(-1, -1, 1.0F));
    this.root.addView(this.appView);
    setContentView(this.root);
  }

  public void loadUrl(String url)
  {
    if (this.appView == null)
      init();
    this.appView.loadUrl(url);
  }
}
