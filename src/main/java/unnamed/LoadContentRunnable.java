package unnamed;

import cn.zhui.client2736040.main;

/**
 * Loads the home content once the login is settled, shows it as a module page or as a web page,
 * then checks for a notice newer than NotifyLastID.
 */
public final class LoadContentRunnable
  implements Runnable
{
  final main activity;

  public LoadContentRunnable(main activity)
  {
    this.activity = activity;
  }

  @Override
  public final void run()
  {
    try
    {
      // the request carries the login string, which a first start gets from AutoRegisterTask
      main.getLatch().await();
      HomePageResult localHomePageResult = ActionApi.loadHomePage(this.activity, "", 1, 20);
      if (!localHomePageResult.status.success)
      {
        main.getHandler().post(new LoadRefusedRunnable(this, localHomePageResult.status.message));
        return;
      }
      main.setContentData(this.activity, localHomePageResult);
      if (localHomePageResult.homeType == 0)
        main.getHandler().post(new AddModulePageRunnable(this.activity));
      else
        main.getHandler().post(new LoadHomeUrlRunnable(this.activity));
      String url = AppConfig.getServerUrl(this.activity, "") + "/apns/CheckNew." + AppConfig.pageExtension + "?NotifyLastID=" + main.getPreferences().getString("NotifyLastID") + AppConfig.getCommonParams(this.activity);
      NoticeResult localNoticeResult = new NoticeResult(HttpUtil.request(this.activity, url, 0, false, false));
      if (localNoticeResult.status.success)
        main.getHandler().post(new UpdateNoticeRunnable(this.activity, localNoticeResult.url, localNoticeResult.message, localNoticeResult.notifyId, localNoticeResult.checkDate));
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
      main.getHandler().post(new ErrorDialogRunnable(this.activity, localException));
    }
  }
}
