package cn.zhui.client2736040;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ListView;

import unnamed.LoadingDialog;
import unnamed.OptionListLayout;
import unnamed.OptionListResult;
import unnamed.OptionLoadTask;

/**
 * The options menu: the server's option rows. "HideAccount" leaves out the account row (and its
 * icon); opened from the profile page ("isFromUserInfo") a log out answers 10099.
 */
public class OptionListActivity extends Activity
{
  public ListView listView;
  public boolean hideAccount;
  public boolean fromUserInfo;
  public Handler handler = new Handler();
  public OptionListResult options;
  private LoadingDialog progressDialog;

  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    this.fromUserInfo = getIntent().getBooleanExtra("isFromUserInfo", false);
    this.hideAccount = getIntent().getBooleanExtra("HideAccount", false);
    this.progressDialog = LoadingDialog.create(this);
    setContentView(new OptionListLayout(this, this));
  }

  public static void populateOptions(OptionListActivity activity)
  {
    new OptionLoadTask(activity).execute();
  }

  public static LoadingDialog getProgressDialog(OptionListActivity activity)
  {
    return activity.progressDialog;
  }
}
