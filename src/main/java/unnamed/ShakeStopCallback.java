/*
 * Callback that stops the shake view's shake sensor, undoing ShakeStartCallback's start.
 */
package unnamed;

import cn.zhui.client2736040.view.CShakeView;

public final class ShakeStopCallback
  implements Callback
{

  public ShakeStopCallback(CShakeView shakeView)
  {
    this.shakeView = shakeView;
  }

  public final void call() {
	  CShakeView.getShakeSensor(this.shakeView).stop();
  }

  private CShakeView shakeView;
}
