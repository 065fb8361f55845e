package unnamed;

import com.alipay.sdk.app.PayTask;

import cn.zhui.client2736040.PaylistActivity;

/**
 * Hands the pay order to the payment SDK off the UI thread; its answer goes to the screen's
 * PayResultHandler as message 1.
 */
public final class PayRunnable implements Runnable
{
  private PaylistActivity activity;
  private PayResultHandler handler;

  public PayRunnable(PaylistActivity activity, PayResultHandler handler)
  {
    this.activity = activity;
    this.handler = handler;
  }

  public final void run()
  {
    try
    {
      handler.sendMessage(handler.obtainMessage(1, new PayTask(activity).pay(PaylistActivity.getOrder(activity).payInfo)));
    }
    catch (Exception e)
    {
      e.printStackTrace();
      handler.sendMessage(handler.obtainMessage(1, String.valueOf(e)));
    }
  }
}
