package unnamed;

import cn.zhui.client2736040.PhoneGap;

/**
 * Loads the server's ad popup for the HTML5 screen (none when the server has none or can't be
 * reached), then runs the popup on this thread.
 */
public final class AdConfigLoadTask implements Runnable
{
  private PhoneGap gap;

  public AdConfigLoadTask(PhoneGap paramPhoneGap)
  {
    this.gap = paramPhoneGap;
  }

  public final void run()
  {
    try
    {
      AdConfig localAdConfig = ActionApi.loadAdConfig(this.gap);
      if (localAdConfig.status.success)
        this.gap.adConfig = localAdConfig;
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
    }
    new AdPopupTask(this.gap).run();
  }
}
