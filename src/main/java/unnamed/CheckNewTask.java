/*
 * Builds a CheckNew request with the stored NotifyLastID and the common parameters, then parses
 * the answer as a NoticeResult. It posts a notification only when the answer succeeds with an id
 * different from the service's lastNotifyId. Any exception, from the network or from parsing, is
 * printed and the poll ends without a notification.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import java.util.TimerTask;

import cn.zhui.client2736040.CheckNewService;
import cn.zhui.client2736040.R;
import cn.zhui.client2736040.main;

/**
 * One poll of CheckNewService: a notice newer than NotifyLastID is notified once; opening the
 * notification starts main, which shows the notice.
 */
public final class CheckNewTask extends TimerTask
{
  private CheckNewService service;

  public CheckNewTask(CheckNewService service)
  {
    this.service = service;
  }

  @Override
  public final void run()
  {
    try
    {
      String url = AppConfig.getServerUrl(service, "") + "/apns/CheckNew." + AppConfig.pageExtension + "?NotifyLastID=" + service.getSharedPreferences("cn.zhui.client2736040_preferences", Context.MODE_PRIVATE).getString("NotifyLastID", "") + AppConfig.getCommonParams(service);
      NoticeResult notice = new NoticeResult(HttpUtil.request(service, url, 0, false, false));
      // Comparing against lastNotifyId in memory keeps the same notice from being notified again
      // on every poll while the service lives.
      if ((!notice.status.success) || (notice.notifyId.equals(service.lastNotifyId)))
        return;
      service.lastNotifyId = notice.notifyId;
      NotificationManager manager = (NotificationManager)service.getSystemService(Context.NOTIFICATION_SERVICE);
      // Creating a channel that already exists does not add a second one, so repeating it on each
      // poll is harmless.
      manager.createNotificationChannel(new NotificationChannel("notice", service.getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT));
      PendingIntent intent = PendingIntent.getActivity(service, 0, new Intent(service, main.class), PendingIntent.FLAG_IMMUTABLE);
      Notification notification = new Notification.Builder(service, "notice").setSmallIcon(R.drawable.icon).setContentTitle(notice.title).setContentText(notice.message).setContentIntent(intent).setAutoCancel(true).build();
      // The fixed id 1 makes a newer notice replace the previous notification instead of stacking
      // beside it.
      manager.notify(1, notification);
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }
}
