/*
 * Prepares the activity's web view and registers the class PhoneGapZhuiPlugin under the same
 * service name with its plugin manager; AdPopupTask posts this before the URL is loaded.
 */
package unnamed;

import cn.zhui.client2736040.PhoneGap;

final class PluginRegisterTask implements Runnable {

    private AdPopupTask task;

    PluginRegisterTask(AdPopupTask adPopupTask) {
        this.task = adPopupTask;
    }

    public void run() {
        PhoneGap.prepareWebView(this.task.gap);
        String pluginName = "PhoneGapZhuiPlugin";
        String className = "cn.zhui.client2736040.PhoneGapZhuiPlugin";
        PhoneGap.webView(task.gap).pluginManager.addService(pluginName, className);
    }

}
