package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;

import cn.zhui.client2736040.main;

/**
 * Registers a device account in the background. On the main thread it then stores the credentials
 * and signals login.
 */
public final class AutoRegisterTask extends AsyncTask
{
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
      String url = AppConfig.getServerUrl(this.context, "") + "/passport/UserRegAuto." + AppConfig.pageExtension + "?DevName=" + this.context.getString(2131165675) + AppConfig.getCommonParams(this.context);
      this.result = new RegisterResult(HttpUtil.request(this.context, url, 0, false, true));
      // If the request throws, success stays false and result stays null, so onPostExecute neither
      // stores nor reports anything.
      this.success = this.result.status.success;
      this.title = this.result.status.message;
    }
    catch (Exception localException)
    {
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
      // The credentials dialog is shown only when the string resource checked here is empty.
      if (this.context.getString(2131165670).equals(""))
        new AlertDialog.Builder(this.context).setIcon(2130837662).setTitle(this.title).setMessage(this.context.getString(2131165265) + "：\n\n" + this.context.getString(2131165256) + "：" + this.result.username + this.context.getString(2131165249) + "：" + password + "\n\n" + this.context.getString(2131165401)).show();
      SharedPreferences.Editor localEditor = this.context.getSharedPreferences("login", 0).edit();
      localEditor.putString("loginstr", this.result.loginString);
      localEditor.putString("username", this.result.username);
      localEditor.putString("password", password);
      // commit() writes synchronously, so the credentials are saved before login is signalled.
      localEditor.commit();
      main.registered = true;
      ActionApi.log("reg success");
      main.onLogin(this.context);
    }
    else if (this.result != null)
    {
      main.getHandler().post(new AutoRegisterFailRunnable(this));
    }
    // The latch is released whatever the outcome, so a failed registration doesn't leave the
    // content load waiting for ever; the load then runs without a login.
    main.getLatch().countDown();
    ActionApi.log("ZhuiDebug", "latch.countDown()");
    super.onPostExecute(paramObject);
  }
}
