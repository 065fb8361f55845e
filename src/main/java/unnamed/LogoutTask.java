/*
 * Calls the server's logout page on a background thread and posts the outcome to the activity's
 * handler. The URL is the server URL plus WsUserLogout with the configured page extension and the
 * common params. The reply is parsed as JSON, and its StatusInfo object decides between
 * LogoutSuccessTask and LogoutFailureTask. Any exception, such as a network error or a reply
 * without StatusInfo, also posts LogoutFailureTask, so each outcome ends with the progress dialog
 * dismissed.
 */
package unnamed;

import cn.zhui.client2736040.OptionListActivity;

import org.json.JSONObject;

final class LogoutTask implements Runnable {
    final LogoutConfirmListener host;

    LogoutTask(LogoutConfirmListener logoutConfirmListener) {
        this.host = logoutConfirmListener;
    }

    public final void run() {
        try {
            OptionListActivity activity = this.host.host.owner.activity;

            String url = AppConfig.getServerUrl(activity, "")
                    + "/weshop/login/WsUserLogout." + AppConfig.pageExtension
                    + "?" + AppConfig.getCommonParams(activity);
            // getJSONObject throws when StatusInfo is absent, which sends control to the catch
            // below.
            ActionResult status = new ActionResult(new JSONObject(
                    HttpUtil.request(activity, url, 0, true, false))
                            .getJSONObject("StatusInfo"));
            if (status.success) {
                this.host.host.owner.activity.handler.post(new LogoutSuccessTask(this));
            } else {
                this.host.host.owner.activity.handler.post(new LogoutFailureTask(this));
            }
        } catch (Exception e) {
            e.printStackTrace();
            this.host.host.owner.activity.handler.post(new LogoutFailureTask(this));
        }
    }
}
