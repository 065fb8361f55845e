/*
 * Registers a guest account on a background thread, then on the UI thread stores and announces the
 * returned credentials. doInBackground sends the registration request and records success and the
 * status message; onPostExecute acts on those fields, so it relies on them being set before it
 * runs.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;

import cn.zhui.client2736040.R;
import cn.zhui.client2736040.main;

public final class AutoRegisterTask extends AsyncTask
{
  /**
   * Stays null when the request throws, which onPostExecute uses to tell an exception apart from a
   * refusal by the server.
   */
  RegisterResult result;
  private String title;
  private boolean success = false;
  Context context;

  public AutoRegisterTask(Context paramContext)
  {
    this.context = paramContext;
  }

  @Override
  protected final Object doInBackground(Object[] paramArrayOfObject)
  {
    try
    {
      String url = AppConfig.getServerUrl(this.context, "") + "/passport/UserRegAuto." + AppConfig.pageExtension + "?DevName=" + this.context.getString(R.string.dev_name) + AppConfig.getCommonParams(this.context);
      this.result = new RegisterResult(HttpUtil.request(this.context, url, 0, false, true));
      this.success = this.result.status.success;
      this.title = this.result.status.message;
    }
    catch (Exception localException)
    {
      // The exception is only printed; success stays false, so onPostExecute shows nothing and
      // only releases the latch.
      localException.printStackTrace();
    }
    return Boolean.valueOf(this.success);
  }

  @Override
  protected final void onPostExecute(Object paramObject)
  {
    if (this.success)
    {
      AppConfig.loginString = this.result.loginString;
      String password = this.result.password;
      // The dialog with the username and password appears only when the autoreg_quiet string
      // resource is empty.
      if (this.context.getString(R.string.autoreg_quiet).equals(""))
        new AlertDialog.Builder(this.context).setIcon(R.drawable.icon).setTitle(this.title).setMessage(this.context.getString(R.string.common_guest) + "：\n\n" + this.context.getString(R.string.userinfo_username) + "：" + this.result.username + this.context.getString(R.string.autoreg_password) + "：" + password + "\n\n" + this.context.getString(R.string.autoreg_keep_note)).show();
      SharedPreferences.Editor localEditor = this.context.getSharedPreferences("login", 0).edit();
      localEditor.putString("loginstr", this.result.loginString);
      localEditor.putString("username", this.result.username);
      localEditor.putString("password", password);
      // commit writes synchronously, so the stored login string, username and password are on disk
      // before onLogin runs.
      localEditor.commit();
      main.registered = true;
      ActionApi.log("reg success");
      main.onLogin(this.context);
    }
    else if (this.result != null)
    {
      // The server answered but refused; the failure notice is posted to the main handler.
      main.getHandler().post(new AutoRegisterFailRunnable(this));
    }
    // The latch is released whatever the outcome, so a failed registration doesn't leave the
    // content load waiting for ever; the load then runs without a login.
    main.getLatch().countDown();
    ActionApi.log("ZhuiDebug", "latch.countDown()");
    super.onPostExecute(paramObject);
  }
}
