/*
 * Hosts a RegFormView built with this activity, which can set the title and read the handler
 * through getHandler.
 */
package cn.zhui.client2736040;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import unnamed.RegFormView;

public class RegActivity extends Activity
{
  Handler handler = new Handler();

  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(new RegFormView(this, this));
  }

  /**
   * Only the title is applied; reloadListener is not kept.
   */
  public void setTitleText(String title, View.OnClickListener reloadListener)
  {
    setTitle(title);
  }

  public static Handler getHandler(RegActivity activity)
  {
    return activity.handler;
  }
}
