/*
 * Callback that starts the shake view's shake sensor; ShakeStopCallback stops the same sensor.
 */
package unnamed;

import cn.zhui.client2736040.view.CShakeView;

public final class ShakeStartCallback
  implements Callback
{

  public ShakeStartCallback(CShakeView shakeView)
  {
    this.shakeView = shakeView;
  }

  public final void call() {
	  CShakeView.getShakeSensor(this.shakeView).start();
  }

  private CShakeView shakeView;
}
