/*
 * When run, this clears the application's ready flag; it can be posted to a handler to do so on
 * that thread.
 */
package unnamed;

import cn.zhui.client2736040.MyApplication;

public final class ClearLoadingRunnable implements Runnable {
    private MyApplication application;

    public ClearLoadingRunnable(MyApplication application) {
        this.application = application;
    }

    @Override
    public final void run() {
        application.ready = false;
    }
}
