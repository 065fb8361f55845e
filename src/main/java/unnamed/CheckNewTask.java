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

  public CheckNewTask(CheckNewService paramCheckNewService)
  {
    this.service = paramCheckNewService;
  }

  @Override
  public final void run()
  {
    try
    {
      CheckNewService localService = this.service;
      String str = AppConfig.getServerUrl(localService, "") + "/apns/CheckNew." + AppConfig.pageExtension + "?NotifyLastID=" + localService.getSharedPreferences("cn.zhui.client2736040_preferences", Context.MODE_PRIVATE).getString("NotifyLastID", "") + AppConfig.getCommonParams(localService);
      NoticeResult localNoticeResult = new NoticeResult(HttpUtil.request(localService, str, 0, false, false));
      if ((!localNoticeResult.status.success) || (localNoticeResult.notifyId.equals(localService.lastNotifyId)))
        return;
      localService.lastNotifyId = localNoticeResult.notifyId;
      NotificationManager localNotificationManager = (NotificationManager)localService.getSystemService(Context.NOTIFICATION_SERVICE);
      localNotificationManager.createNotificationChannel(new NotificationChannel("notice", localService.getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT));
      PendingIntent localPendingIntent = PendingIntent.getActivity(localService, 0, new Intent(localService, main.class), PendingIntent.FLAG_IMMUTABLE);
      Notification localNotification = new Notification.Builder(localService, "notice").setSmallIcon(R.drawable.icon).setContentTitle(localNoticeResult.title).setContentText(localNoticeResult.message).setContentIntent(localPendingIntent).setAutoCancel(true).build();
      localNotificationManager.notify(1, localNotification);
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
    }
  }
}
