/*
 * Holds a ChangeUsernameLayout, which receives this activity and can post to its handler and set
 * the window title.
 */
package cn.zhui.client2736040;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import unnamed.ChangeUsernameLayout;

public class ChangeUsernameActivity extends Activity
{
  /**
   * Created with the activity on the main thread, so posted work runs on the UI thread.
   */
  Handler handler = new Handler();

  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(new ChangeUsernameLayout(this, this));
  }

  /**
   * reloadListener is ignored; only the window title changes.
   */
  public void setTitleText(String title, View.OnClickListener reloadListener)
  {
    setTitle(title);
  }

  public static Handler getHandler(ChangeUsernameActivity activity)
  {
    return activity.handler;
  }
}
