/*
 * Runs startup chores for push delivery: binds the push token with the server when needed, then
 * starts the background service that matches the app_listener string resource. The preference
 * entries haveSend and TSID record what was last sent, and any exception resets them so the next
 * run tries again.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import cn.zhui.client2736040.R;
import cn.zhui.client2736040.CheckNewService;
import cn.zhui.client2736040.main;
import cn.zhui.push.TuisongService;

public final class StartupRunnable
  implements Runnable
{
  private Context context;

  public StartupRunnable(Context context)
  {
    this.context = context;
  }

  @Override
  public final void run()
  {
    try
    {
      ActionApi.log("mSPUtil.getBoolean(haveSend) = " + main.getPreferences().getBoolean("haveSend"));
      ActionApi.log("mSPUtil.getString(TSID) = " + main.getPreferences().getString("TSID"));
      ActionApi.log("TSID = " + main.tsid);
      // send the push token only when it has not been sent yet or has changed
      if (((!main.getPreferences().getBoolean("haveSend")) || (!main.getPreferences().getString("TSID").equals(main.tsid)))
          && (this.context.getString(R.string.app_listener).equals("socket")))
      {
        ActionApi.log("sendToken");
        String url = AppConfig.getServerUrl(this.context, "") + "/apns/Bind." + AppConfig.pageExtension + "?TOKEN=" + main.tsid + AppConfig.getCommonParams(this.context);
        // The flags below are written once the request returns, whatever the parsed result says.
        new BindResult(HttpUtil.request(this.context, url, 0, false, true));
        main.getPreferences().putString("TSID", main.tsid);
        main.getPreferences().putBoolean("haveSend", true);
        ActionApi.log("saveToken");
      }
      ActionApi.log("startService");
      // Mode http starts CheckNewService and mode socket starts TuisongService, each only if
      // isServiceRunning says it isn't already running; any other mode starts neither.
      if ((this.context.getString(R.string.app_listener).equals("http")) && (!main.isServiceRunning(this.context, "cn.zhui.client2736040.CheckNewService")))
        this.context.startService(new Intent(this.context, CheckNewService.class));
      if ((this.context.getString(R.string.app_listener).equals("socket")) && (!main.isServiceRunning(this.context, "cn.zhui.push.TuisongService")))
        this.context.startService(new Intent(this.context, TuisongService.class));
      ActionApi.log("startServiceOK");
    }
    catch (Exception e)
    {
      e.printStackTrace();
      // Resetting both flags makes the next startup resend the token in socket mode.
      main.getPreferences().putString("TSID", "");
      main.getPreferences().putBoolean("haveSend", false);
    }
  }
}
