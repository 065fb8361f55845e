/*
 * Starts the shake sensor that CShakeView's static accessor returns for the given view.
 */
package unnamed;

import cn.zhui.client2736040.view.CShakeView;

public class ShakeHelper {
    public final CShakeView shakeView;

    public ShakeHelper(CShakeView shakeView) {
        this.shakeView = shakeView;
    }

    public void start() {
        CShakeView.getShakeSensor(shakeView).start();
    }
}
