/*
 * Hosts a UserInfoView built with this activity; setTitleText only sets the title.
 */
package cn.zhui.client2736040;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import unnamed.UserInfoView;

public class UserInfoActivity extends Activity
{
  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(new UserInfoView(this, this));
  }

  public void setTitleText(String title, View.OnClickListener reloadListener)
  {
    setTitle(title);
  }
}
