package cn.zhui.client2736040;

import android.app.Service;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.IBinder;

import java.util.Timer;

import unnamed.CheckNewTask;

/**
 * The app's own poller (app_listener "http"): every "interval" minutes of the settings it asks the
 * server for a notice newer than NotifyLastID and posts a notification for it. It stops itself
 * when background notification is off.
 */
public class CheckNewService extends Service
{
  private Timer timer;
  public String lastNotifyId = "";

  @Override
  public IBinder onBind(Intent intent)
  {
    return null;
  }

  @Override
  public int onStartCommand(Intent intent, int flags, int startId)
  {
    SharedPreferences settings = getSharedPreferences("cn.zhui.client2736040_preferences", MODE_PRIVATE);
    if (!settings.getBoolean("bgnotification", true))
    {
      stopSelf();
      return START_NOT_STICKY;
    }
    if (this.timer == null)
    {
      this.timer = new Timer();
      this.timer.schedule(new CheckNewTask(this), 0L, 60000L * Integer.parseInt(settings.getString("interval", "15")));
    }
    return START_STICKY;
  }

  @Override
  public void onDestroy()
  {
    if (this.timer != null)
      this.timer.cancel();
    super.onDestroy();
  }
}
